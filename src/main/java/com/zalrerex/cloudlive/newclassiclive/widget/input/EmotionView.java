/*
 * Shows a fixed grid of sixteen emotion icons and reports the bracketed text code of the one
 * tapped. Three parallel arrays hold each icon's drawable, name and code. initData turns the first
 * two into Expression beans, and buildEmotions gives that list to EmotionAdapter and maps a tapped
 * position back to the code array. A container calls calSizeForContainEmotion with an available
 * width to set the column count. The size fields are static, so every instance shares them and
 * overwrites them.
 */
package com.zalrerex.cloudlive.newclassiclive.widget.input;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.live.bean.Expression;
import com.zalrerex.widget.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class EmotionView extends GridView {

    /**
     * initData and calSizeForContainEmotion both overwrite these, and each sets sEmotionSize
     * before dividing a width by it to get sNumColumns.
     */
    private static int sPadding;
    private static int sEmotionSize;
    private static int sNumColumns;
    /**
     * Index i here, in expressionResName and in expressionChars must describe the same emotion,
     * and the arrays must be the same length. initData reads names by this array's length, and
     * clicks read codes by grid position.
     */
    private final int[] expressionResId = {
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
            R.mipmap.flower
    };
    private final String[] expressionResName = {
            "slime",
            "laugh",
            "love",
            "tongue",
            "daze",
            "handclap",
            "titter",
            "handssors",
            "six",
            "heart",
            "melon",
            "silly",
            "dog",
            "like",
            "expect",
            "flower"
    };
    private final String[] expressionChars = {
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
            "[flower]"
    };
    private final List<Expression> expressionList = new ArrayList<>();
    private OnEmotionClickListener onEmotionClickListener;
    /**
     * Last width passed to calSizeForContainEmotion. Because it starts at 0, the first call with
     * any non-zero width recomputes the columns.
     */
    private int currentWidth = 0;

    public EmotionView(Context context) {
        this(context, null);
    }

    public EmotionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    private void buildEmotions(List<Expression> datas) {
        // Side padding is 16 and top and bottom padding is sPadding, both converted by
        // DensityUtil.dip2px, so initData must set sPadding before this runs.
        setPadding((int) DensityUtil.dip2px(getContext(), 16), sPadding, (int) DensityUtil.dip2px(getContext(), 16), sPadding);
        setClipToPadding(false);
        // A fully transparent selector, so pressing an icon shows no highlight.
        setSelector(new ColorDrawable(0));
        setAdapter(new EmotionAdapter(getContext(), datas));
        setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes expressionChars directly, which matches because the adapter
            // list was built in the same order; for example, position 2 yields "[love]".
            String emotion = expressionChars[position];
            if (onEmotionClickListener != null) {
                onEmotionClickListener.onEmotionClick(emotion);
            }
        });
    }

    private void initData() {
        // Clearing first keeps the list at sixteen entries if initData runs again.
        expressionList.clear();
        for (int i = 0; i < expressionResId.length; i++) {
            Expression expression = new Expression(expressionResId[i], expressionResName[i]);
            expressionList.add(expression);
        }

        sPadding = (int) DensityUtil.dip2px(getContext(), 5);
        sEmotionSize = (int) DensityUtil.dip2px(getContext(), 50);
        // This count is stored but not applied here; setNumColumns is called only from
        // calSizeForContainEmotion.
        sNumColumns = DensityUtil.getScreenWidth(getContext()) / sEmotionSize;
        buildEmotions(expressionList);
    }

    /**
     * Sets the column count to the number of whole sEmotionSize cells that fit in maxWidth,
     * truncating: if sEmotionSize is 150 and maxWidth is 1080, 1080 / 150 gives 7 columns. A
     * repeated width returns at once.
     */
    public void calSizeForContainEmotion(Context context, int maxWidth) {
        if (this.currentWidth == maxWidth) {
            return;
        }

        currentWidth = maxWidth;
        sPadding = (int) DensityUtil.dip2px(context, 5);
        sEmotionSize = (int) DensityUtil.dip2px(context, 50);
        sNumColumns = maxWidth / sEmotionSize;
        setNumColumns(sNumColumns);
    }

    public void setOnEmotionClickListener(OnEmotionClickListener onEmotionClickListener) {
        this.onEmotionClickListener = onEmotionClickListener;
    }

    public interface OnEmotionClickListener {
        void onEmotionClick(String emotion);
    }

    /**
     * Keeps the list it is given by reference rather than copying it, and turns a null list into
     * an empty one so that getCount returns 0.
     */
    public static class EmotionAdapter extends BaseAdapter {

        private final Context mContext;

        public List<Expression> mEmotions;

        public EmotionAdapter(Context context, List<Expression> emotions) {
            mEmotions = emotions == null ? new ArrayList<>() : emotions;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mEmotions.size();
        }

        @Override
        public Object getItem(int position) {
            return mEmotions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a cell only when no recycled view is offered; a reused view just has its
            // image replaced below.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.emotion_item_layout, parent, false);
            }

            ImageView icon = (ImageView) convertView.findViewById(R.id.image);

            Expression expression = (Expression) getItem(position);
            icon.setImageResource(expression.getResId());
            return convertView;
        }
    }

}
