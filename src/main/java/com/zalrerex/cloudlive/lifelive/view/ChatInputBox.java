/*
 * A chat input bar that pairs a text field and send button with a grid of emoticons shown in a
 * panel below the field. A static block registers every emoticon key with EmoticonUtil, and
 * onFinishInflate builds the emoticon list from three index-aligned arrays and wires the child
 * views. While the view is attached, a global layout listener compares heights of the window's
 * visible frame to infer whether the soft keyboard opened or closed. It then calls
 * setSoftKeyboardHeight, which shows the emoticon panel, hides it, or hides the whole box,
 * depending on the selected state of the emoticon button. Sending passes the text to the listener,
 * clears the field and hides the box.
 */
package com.zalrerex.cloudlive.lifelive.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.BindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;
import com.zalrerex.comon_ui.emoticon.Emoticon;
import com.zalrerex.comon_ui.emoticon.EmoticonUtil;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;
import com.zalrerex.widget.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatInputBox extends FrameLayout {

    private EditText editText;
    private ImageView ivEmoticon;
    private Button btnSend;
    private FrameLayout toolboxLayout;
    private RecyclerView rcvEmoticon;

    /**
     * Written by setSoftKeyboardHeight with the visible frame height that the layout listener
     * measured.
     */
    private int softKeyboardHeight = 0;
    private int mWindowHeight = 0;

    private OnSendMessageListener onSendMessageListener;
    private List<Emoticon> emoticonList = new ArrayList<>();
    private BindingRecyclerViewAdapter emoticonAdpter;
    /**
     * Index-aligned with emoticonResName and emoticonChars: entry i in each array describes the
     * same emoticon, so all three arrays must keep the same length and order.
     */
    private static int[] emoticonResIds = new int[]{
            R.mipmap.slime,
            R.mipmap.laugh,
            R.mipmap.love,
            R.mipmap.tongue,

            R.mipmap.daze,
            R.mipmap.handclap,
            R.mipmap.titter,
            R.mipmap.handssors,

            R.mipmap.six,
            R.mipmap.heart,
            R.mipmap.melon,
            R.mipmap.silly,

            R.mipmap.dog,
            R.mipmap.like,
            R.mipmap.expect,
            R.mipmap.flower,
    };

    /**
     * Resource names registered with EmoticonUtil under the bracket-free keys; they are looked up
     * with the "mipmap" type in addEmotionToContent.
     */
    private static String[] emoticonResName = new String []{
            "slime","laugh","love","tongue",
            "daze","handclap","titter","handssors",
            "six","heart","melon","silly",
            "dog","like","expect","flower",
    };

    /**
     * Text inserted into the field for each emoticon; the part inside the brackets is the key
     * registered in the static block.
     */
    private static String[] emoticonChars = new String[] {
            "[slime]",
            "[laugh]",
            "[love]",
            "[tongue]",

            "[daze]",
            "[handclap]",
            "[titter]",
            "[handssors]",

            "[six]",
            "[heart]",
            "[melon]",
            "[silly]",

            "[dog]",
            "[like]",
            "[expect]",
            "[flower]",
    };

    static {
        Map<String,String> emoticonMap = new HashMap<>();

        for(int i = 0, len = emoticonChars.length; i < len; i++) {
            // Drops the first and last character, so "[slime]" becomes the key "slime", which maps
            // to the name "slime".
            String key = emoticonChars[i].substring(1, emoticonChars[i].length() - 1);
            emoticonMap.put(key, emoticonResName[i]);
        }
        //添加表情符号资源
        EmoticonUtil.addEmoticonMap(emoticonMap);
    }


    private void addEmotionToContent(Emoticon emoticon){
        // Appends to the end of the whole text, not at the cursor, then replaces the field's
        // content with the styled string; that also runs afterTextChanged and enables send.
        String editStr = editText.getText().toString() + emoticon.character;
        editText.setText(EmoticonUtil.getEmoticonString(getContext(), editStr, "mipmap"));
    }

    public ChatInputBox(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatInputBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatInputBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Child views are looked up later in onFinishInflate, which runs only when this view is
        // inflated from XML; built in code, the fields stay unset.
        View view = View.inflate(context, R.layout.life_layout_chat_input_box, null);
        addView(view);
        // Lets the box consume taps itself, so they are not handled by views behind it.
        setClickable(true);

    }

    private void initData() {
        initEmoticonData();
    }

    private void initEmoticonData() {
        emoticonList.clear();
        // Builds 16 items from the ids and characters, relying on the arrays being equally long.
        for (int i = 0; i < emoticonChars.length; i++) {
            emoticonList.add(new Emoticon(emoticonResIds[i], emoticonChars[i]));
        }
    }

    private void initView() {
        editText = findViewById(R.id.editText);
        ivEmoticon = findViewById(R.id.ivEmoticon);
        btnSend = findViewById(R.id.btnSend);
        toolboxLayout = findViewById(R.id.toolboxLayout);
        rcvEmoticon = findViewById(R.id.rcvEmoticon);

        // The adapter holds emoticonList itself, which initData has already filled.
        emoticonAdpter = new BindingRecyclerViewAdapter(emoticonList, R.layout.life_item_emoticon);
        emoticonAdpter.setDataVariable(BR.emoticon)
                .setItemClickHandlerVariable(BR.clickHandler);
        rcvEmoticon.setAdapter(emoticonAdpter);
        int horizontalSpacing = DensityUtil.dip2px(getContext(), 15);
        int verticalSpacing = DensityUtil.dip2px(getContext(), 24);
        // Six columns, so the 16 emoticons fill rows of 6, 6 and 4; the 15dp and 24dp gaps are
        // converted to pixels first.
        rcvEmoticon.setLayoutManager(new GridLayoutManager(getContext(), 6));
        rcvEmoticon.addItemDecoration(new SpaceItemDecoration(horizontalSpacing, verticalSpacing, true));

        emoticonAdpter.setOnItemClickListener(new BaseDatabindingRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                Emoticon emoticon = (Emoticon) data;
                addEmotionToContent(emoticon);
            }
        });
        ivEmoticon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's selected state is the flag that setSoftKeyboardHeight reads to
                // decide whether the panel should open.
                boolean selected = ivEmoticon.isSelected();
                ivEmoticon.setSelected(!selected);

                if(!selected) {//显示表情
                    editText.clearFocus();
                    if(!keyBoardVisibile) {//键盘没弹出,直接显示表情
                        // When the keyboard is up, the panel is not shown here: after the keyboard
                        // closes, the layout listener calls setSoftKeyboardHeight(false), which
                        // sees the selected button and shows the panel.
                        toolboxLayout.setVisibility(View.VISIBLE);
                    }
                    hideKeyboard(v.getContext());
                } else {
                    editText.requestFocus();
                    showKeyboard(v.getContext());
                    // Hides the panel right away; when the keyboard then opens,
                    // setSoftKeyboardHeight(true) also clears the selection.
                    toolboxLayout.setVisibility(GONE);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only for non-empty text, so clearing the field after a send
                // disables it again.
                btnSend.setEnabled(s.length() > 0);
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Tapping into the field hides the panel, so the panel and the keyboard do not
                // both show.
                if(hasFocus) {
                    if(toolboxLayout.getVisibility() == VISIBLE) {
                        toolboxLayout.setVisibility(GONE);
                    }
                }
            }
        });
        btnSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ChatInputBox.this.onSendMessageListener != null) {
                    // The text is passed as typed; the field is cleared and the box hidden even
                    // when no listener is set.
                    ChatInputBox.this.onSendMessageListener.onSendMessage(editText.getText().toString());
                }
                editText.setText("");
                clearInputBoxFocus();
            }
        });

    }

    /**
     * Resets selection, panel, focus and keyboard, then hides the box; the setVisibility override
     * repeats the same resets for GONE.
     */
    public void clearInputBoxFocus(){
        ivEmoticon.setSelected(false);
        toolboxLayout.setVisibility(GONE);
        editText.clearFocus();
        hideKeyboard(this.getContext());
        setVisibility(GONE);
    }

    public void hideKeyboard(Context context) {
        Activity ac = (Activity) context;
        if(ac != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                // Hides the keyboard using this view's window token, and only when the input
                // method manager reports it is active.
                inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }

    /**
     * Zero means no baseline yet, so the first layout pass only records the height.
     */
    int lastRootViewHeight = 0;
    /**
     * Read by the emoticon button to decide whether it can show the panel at once.
     */
    boolean keyBoardVisibile = false;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Log.d("onKeyboardHeightChanged","onGlobalLayout");
            final Rect r = new Rect();

            Activity ativity = (Activity) getContext();
            if(ativity == null) return;
            View rootView = ativity.getWindow().getDecorView();
            // The visible frame leaves out the area covered by system windows such as the
            // keyboard, so its height shrinks when the keyboard opens.
            rootView.getWindowVisibleDisplayFrame(r);
            Log.v("ChatInputBox", "displayHeight:" + r.height());
            Log.v("ChatInputBox", "decorView height:" + rootView.getHeight());
            int height = r.height();
            if (lastRootViewHeight == 0) {
                lastRootViewHeight = height;
            } else {
                if (lastRootViewHeight != height) {
                    // Example: a baseline of 2000 px that drops to 1200 px gives 800 px, which is
                    // positive, so the keyboard is treated as visible. At density 3 the threshold
                    // is 240 px, so a 100 px change is ignored and the baseline is kept.
                    int diffHeight = lastRootViewHeight - height;
                    //高度变化小于80dp时不视为键盘弹出或收起
                    if (Math.abs(diffHeight) < DensityUtil.dip2px(ativity, 80f)) {
                        return;
                    }
                    keyBoardVisibile = diffHeight > 0;
                    setSoftKeyboardHeight(keyBoardVisibile, height);
                    // The baseline only moves after an accepted change, so the next comparison is
                    // made against the last known keyboard state.
                    lastRootViewHeight = height;
                }
            }

        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is registered only while the view is attached and is removed on detach, so
        // it never runs for a detached view.
        getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initData runs first so the adapter built in initView starts with every emoticon.
        initData();
        initView();
    }

    public void requestInputBoxFocus(boolean hasVisibled){
        // Returns quietly if the views were never wired.
        if(editText == null) {
            return;
        }
        editText.requestFocus();
        if(hasVisibled) {
            showKeyboard(getContext());
        }
    }
    /**
     * Shows the keyboard for the activity's current focus, so callers request focus on the field
     * first, as requestInputBoxFocus does.
     */
    public void showKeyboard(Context context) {
        Activity ac = (Activity) context;
        if(ac != null) {
            InputMethodManager imm = (InputMethodManager) ac.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Needs a focused view in the Activity. showSoftInput leaves an open keyboard open.
            imm.showSoftInput(ac.getCurrentFocus(), 0);
        }
    }
    public void setOnSendMessageListener(OnSendMessageListener onSendMessageListener) {
        this.onSendMessageListener = onSendMessageListener;
    }

    /**
     * Visible hides the panel and clears the selection. Hidden either opens the panel, when the
     * emoticon button brought about the close, or hides the whole box.
     */
    public void setSoftKeyboardHeight(boolean visible, int height) {
        this.softKeyboardHeight = height;
        if(visible) {
            if(ivEmoticon.isSelected()) {
                ivEmoticon.setSelected(false);
            }
            toolboxLayout.setVisibility(GONE);
        } else {
            //如果表情没有选是则直接隐藏底部输入框
            if(!ivEmoticon.isSelected()) {
                clearInputBoxFocus();
            } else {//显示表情
                toolboxLayout.setVisibility(View.VISIBLE);
            }
        }

        // Re-lays out the box after the panel's visibility changes.
        requestLayout();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any hide, whether GONE or INVISIBLE, also resets the selection, panel, focus and
        // keyboard; these fields must already be set when this is called.
        if(visibility == GONE || visibility == INVISIBLE) {
            ivEmoticon.setSelected(false);
            toolboxLayout.setVisibility(GONE);
            editText.clearFocus();
            hideKeyboard(getContext());

        }
    }

    /**
     * Receives the field text when send is pressed.
     */
    public interface OnSendMessageListener {
        public void onSendMessage(String msg);
    }

}
