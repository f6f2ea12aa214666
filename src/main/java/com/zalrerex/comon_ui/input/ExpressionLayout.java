/*
 * Builds the emoticon panel in code. A static block registers each name in EMOTICONS with
 * EmoticonUtil, mapped to itself, when the class is first loaded. setOnEmotionSelectedListener
 * creates the grid on its first call and refills it on every call: each name whose mipmap exists
 * becomes a 36 dp image cell that reports an Emoticon coded as the name in square brackets, and a
 * remove key closes the grid. Nothing is shown until a listener is set.
 */
package com.zalrerex.comon_ui.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrerex.comon_ui.emoticon.Emoticon;
import com.zalrerex.comon_ui.emoticon.EmoticonUtil;
import com.zalrerex.comon_ui.input.interfaces.OnExpressionListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入栏下方的表情面板容器
 * <p>
 * The panel offers its emoticons (each code's name is its mipmap's, as the other chat panels
 * have them) and a key that removes the last one; a tap is told to the listener. It registers them
 * with EmoticonUtil, which turns their codes in the input and the chat into pictures.
 */
public class ExpressionLayout extends FrameLayout {
    /**
     * When every image is found, the 16 names plus the remove key make 17 cells: two full rows of
     * seven and three cells in a third row.
     */
    private static final int COLUMNS = 7;
    private static final String[] EMOTICONS = {
            "slime", "laugh", "love", "tongue", "daze", "handclap", "titter", "handssors",
            "six", "heart", "melon", "silly", "dog", "like", "expect", "flower"};

    static {
        // Each name maps to itself; this runs once per class load, before any instance exists.
        Map<String, String> emoticonMap = new HashMap<>();
        for (String name : EMOTICONS) {
            emoticonMap.put(name, name);
        }
        EmoticonUtil.addEmoticonMap(emoticonMap);
    }

    private OnExpressionListener listener;
    private GridLayout grid;

    public ExpressionLayout(Context context) {
        this(context, null);
    }

    public ExpressionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnEmotionSelectedListener(OnExpressionListener listener) {
        this.listener = listener;
        // The grid is created only once; later calls just rebuild its children, so setting another
        // listener does not stack grids.
        if (grid == null) {
            grid = new GridLayout(getContext());
            grid.setColumnCount(COLUMNS);
            addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        grid.removeAllViews();
        // 36 dp in pixels; at density 3.0 this is 108 px.
        int size = (int) (getResources().getDisplayMetrics().density * 36);
        for (String name : EMOTICONS) {
            // The resource is looked up by name at run time; getIdentifier returns 0 when this
            // package has no mipmap by that name, and that emoticon is then left out.
            int resId = getResources().getIdentifier(name, "mipmap", getContext().getPackageName());
            if (resId == 0) {
                continue;
            }
            // The code is the name in brackets, for example "[laugh]" for the name laugh.
            final Emoticon emoticon = new Emoticon(resId, "[" + name + "]");
            ImageView item = new ImageView(getContext());
            item.setImageResource(resId);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, so a listener set to null makes the click
                    // do nothing.
                    if (ExpressionLayout.this.listener != null) {
                        ExpressionLayout.this.listener.OnExpressionSelected(emoticon);
                    }
                }
            });
            grid.addView(item, new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
        }
        TextView remove = new TextView(getContext());
        remove.setText("\u232B");
        remove.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ExpressionLayout.this.listener != null) {
                    ExpressionLayout.this.listener.OnExpressionRemove();
                }
            }
        });
        grid.addView(remove, new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
    }
}
