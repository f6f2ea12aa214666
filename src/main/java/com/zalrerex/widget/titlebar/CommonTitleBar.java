/*
 * Builds the title bar entirely in code. The constructor reads the ctb_* attributes and paints the
 * bar's background. It then adds an image button at the start edge and a single-line title centred
 * in the bar. Both children send their clicks to the bar's own onClick, which passes them on with
 * an action code to the single listener set by setListener. The getters expose the two children so
 * callers can restyle them after construction.
 */
package com.zalrerex.widget.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrerex.widget.R;

/**
 * A title bar: an image button at the left (a back arrow unless ctb_leftImage names another)
 * and a centred title (ctb_titleText). Clicks on the left button reach the listener set with
 * setListener as ACTION_LEFT_BUTTON, unless the button gets its own click listener.
 */
public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {
    /**
     * Action codes passed as the second argument of OnTitleBarListener.onClicked.
     */
    public static final int ACTION_LEFT_BUTTON = 1;
    public static final int ACTION_CENTER_TEXT = 2;

    private final ImageButton leftImageButton;
    private final TextView centerTextView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        int leftImage = ta.getResourceId(R.styleable.CommonTitleBar_ctb_leftImage, R.drawable.widget_ic_titlebar_back);
        String title = ta.getString(R.styleable.CommonTitleBar_ctb_titleText);
        int titleColor = ta.getColor(R.styleable.CommonTitleBar_ctb_titleTextColor, Color.parseColor("#333333"));
        int barColor = ta.getColor(R.styleable.CommonTitleBar_ctb_titleBarColor, Color.WHITE);
        ta.recycle();

        setBackgroundColor(barColor);
        // 12 dp converted to pixels for the current density, for example 36 px at density 3. It is
        // used as the button's left and right padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        leftImageButton = new ImageButton(context);
        // The ids come from the widget's resources, so the children can also be found with
        // findViewById.
        leftImageButton.setId(R.id.widget_titlebar_left);
        leftImageButton.setImageResource(leftImage);
        leftImageButton.setBackgroundColor(Color.TRANSPARENT);
        leftImageButton.setPadding(padding, 0, padding, 0);
        leftImageButton.setOnClickListener(this);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftImageButton, leftParams);

        centerTextView = new TextView(context);
        centerTextView.setId(R.id.widget_titlebar_title);
        centerTextView.setText(title);
        centerTextView.setTextColor(titleColor);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTextView.setGravity(Gravity.CENTER);
        centerTextView.setSingleLine(true);
        centerTextView.setOnClickListener(this);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // CENTER_IN_PARENT centres the title on the whole bar, not on the space beside the button.
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerParams);
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set. The title's action carries its current text
        // as extra, and the button's action carries null.
        if (listener == null) {
            return;
        }
        if (v == leftImageButton) {
            listener.onClicked(v, ACTION_LEFT_BUTTON, null);
        } else if (v == centerTextView) {
            listener.onClicked(v, ACTION_CENTER_TEXT, centerTextView.getText().toString());
        }
    }

    /**
     * Receives title bar clicks. v is the clicked child, action is ACTION_LEFT_BUTTON or
     * ACTION_CENTER_TEXT, and extra is the title text or null.
     */
    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
