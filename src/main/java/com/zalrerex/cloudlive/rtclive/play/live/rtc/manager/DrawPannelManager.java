/*
 * Runs the drawing-tool panel: three expandable selectors for draw type, colour and stroke width,
 * plus an eraser toggle, each sending the user's choice to the view model. Each list is kept
 * head-first: slot 0 is the current choice at the top of its selector, and picking a later
 * position copies that item into slot 0 and sends it on. The lists reach the adapters only through
 * notifyData, which setVisiable runs when the panel is shown. Hiding the panel with GONE restores
 * the default lists and unchecks the eraser.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.manager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.karumi.expandableselector.ExpandableSelector;
import com.karumi.expandableselector.OnExpandableItemClickListener;
import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.widget.ColorView;
import com.zalrerex.widget.adapter.Adapter;

import java.util.Arrays;
import java.util.List;

/**
 * 画笔面板管理器
 */
public class DrawPannelManager {
    private BaseLiveRtcViewModel baseViewModel;
    /**
     * Root that holds the selectors and the eraser button; init looks all of them up inside it.
     */
    private ViewGroup drawPannelParent;
    ExpandableSelector esDrawType;
    ImageButton ivEraser;

    /**
     * Draw-type codes sent to the view model, indexed by selector position, so positions 0 and 1
     * both give 3. In each list below, slot 0 starts as a copy of a later option: the pen icon at
     * 5, red at 5 and width 4 at 3.
     */
    private Integer[] mDrawValue = new Integer[]{3, 3, 2, 6, 1, 0};
    /**
     * 画笔类型列表
     */
    private List<Integer> drawList = Arrays.asList(
            R.mipmap.rtc_icon_doodle_draw,
            R.mipmap.rtc_icon_doodle_circle,
            R.mipmap.rtc_icon_doodle_rectangle,
            R.mipmap.rtc_icon_doodle_dottedline,
            R.mipmap.rtc_icon_doodle_line,
            R.mipmap.rtc_icon_doodle_draw);
    /**
     * 默认画笔颜色列表
     */
    private List<Integer> colorList = Arrays.asList(Color.parseColor(ColorValue.RED),
            Color.parseColor(ColorValue.BLACK),
            Color.parseColor(ColorValue.WHITE),
            Color.parseColor(ColorValue.BLUE),
            Color.parseColor(ColorValue.YELLOW),
            Color.parseColor(ColorValue.RED));
    /**
     * 画笔宽度列表
     */
    private List<Integer> strokeSizeList = Arrays.asList(
            4,
            8,
            6,
            4,
            2);
    /**
     * The adapters are built empty; notifyData hands them the lists.
     */
    private DrawTypeExpandableAdaper drawTpyeAdapter;
    private StrokeExpandableAdapter strokeAdapter;
    private ColorExpandableAdaper colorAdapter;
    /**
     * True while the eraser is active; eraseChecked keeps it matched with ivEraser's selected
     * state.
     */
    private boolean isSelectEraser;

    /**
     * init runs at once, so drawPannelParent must already contain es_draw_type, es_color,
     * es_stroke and iv_eraser.
     */
    public DrawPannelManager(ViewGroup drawPannelParent, BaseLiveRtcViewModel viewModel) {
        this.drawPannelParent = drawPannelParent;
        this.baseViewModel = viewModel;
        init();
    }

    /**
     * Hex strings parsed with Color.parseColor whenever the colour list is built.
     */
    static class ColorValue {
        private static final String RED = "#f34747";
        private static final String BLACK = "#000000";
        private static final String WHITE = "#ffffff";
        private static final String BLUE = "#4693f8";
        private static final String YELLOW = "#ffce2d";
    }

    private void init() {
        esDrawType = drawPannelParent.findViewById(R.id.es_draw_type);
        ivEraser = drawPannelParent.findViewById(R.id.iv_eraser);
        ivEraser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applicateEraser();
            }
        });
        // The colour and stroke selectors are locals held only by their click listeners.
        final ExpandableSelector esColor = drawPannelParent.findViewById(R.id.es_color);
        final ExpandableSelector esStroke = drawPannelParent.findViewById(R.id.es_stroke);
        drawTpyeAdapter = new DrawTypeExpandableAdaper();
        colorAdapter = new ColorExpandableAdaper();
        strokeAdapter = new StrokeExpandableAdapter();
        esDrawType.setAdapter(drawTpyeAdapter);
        esColor.setAdapter(colorAdapter);
        esStroke.setAdapter(strokeAdapter);
        esDrawType.setOnExpandableItemClickListener(new OnExpandableItemClickListener() {
            @Override
            public void onExpandableItemClickListener(int position, View view) {
                // Position 0 is the current head, and clicking it only matters while erasing,
                // where it returns to the last draw type. Any other position becomes the new head
                // and its code is sent; for example, position 2 puts the rectangle icon in slot 0
                // and sends mDrawValue[2] = 2.
                if (position > 0) {
                    Integer resourceId = (Integer) drawTpyeAdapter.getItem(position);
                    // Arrays.asList lists allow set but not add or remove, so every choice
                    // overwrites slot 0 in place.
                    drawList.set(0, resourceId);
                    setDrawTypeIndex(position);
                    drawTpyeAdapter.notifyDataSetChanged();
                } else if (isSelectEraser) {
                    baseViewModel.setLastDrawType();
                }
                // Every pick from this selector ends erasing, because the eraser is unchecked
                // after each click.
                esDrawType.collapse();
                eraseChecked(false);
            }
        });

        esColor.setOnExpandableItemClickListener(new OnExpandableItemClickListener() {
            @Override
            public void onExpandableItemClickListener(int position, View view) {
                // Same head rule as draw type: position 0 only collapses, while picking position
                // 3, for example, copies blue into slot 0 and sends it as the paint colour.
                if (position > 0) {
                    Integer colorValue = (Integer) colorAdapter.getItem(position);
                    //选中颜色置于首位
                    colorList.set(0, colorValue);
                    baseViewModel.setPaintColor(colorValue);
                    colorAdapter.notifyDataSetChanged();
                }
                esColor.collapse();
            }
        });

        esStroke.setOnExpandableItemClickListener(new OnExpandableItemClickListener() {
            @Override
            public void onExpandableItemClickListener(int position, View view) {
                // For example, picking position 1 copies 8 into slot 0 and sends a width of 8.
                if (position > 0) {
                    Integer strokeSize = (Integer) strokeAdapter.getItem(position);
                    strokeSizeList.set(0, strokeSize); //布局显示的笔触是以dp为单位，但传入值不用处理
                    baseViewModel.setStokeWidth(strokeSize);
                    strokeAdapter.notifyDataSetChanged();
                }
                esStroke.collapse();
            }
        });
    }

    /**
     * Each item is an 18dp ColorView centered in a 34dp frame; onBindView relies on it being the
     * frame's first child.
     */
    private static class ColorExpandableAdaper extends Adapter<Integer> {
        public ColorExpandableAdaper() {
        }

        public ColorExpandableAdaper(List<Integer> datas) {
            this.mDatas = datas;
        }

        @Override
        public View onCreateView(ViewGroup drawerLayout) {
            Context context = drawerLayout.getContext();
            ColorView colorView = new ColorView(context);
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams((int) DensityUtil.dip2px(context, 18), (int) DensityUtil.dip2px(context, 18));
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;
            colorView.setLayoutParams(params);
            colorView.setShapeType(1);
            colorView.setBorderWidth(0);

            FrameLayout parent = new FrameLayout(context);
            parent.setLayoutParams(new FrameLayout.LayoutParams((int) DensityUtil.dip2px(context, 34), (int) DensityUtil.dip2px(context, 34)));
            parent.addView(colorView);
            return parent;
        }

        @Override
        public void onBindView(int pos, View convertView) {
            ColorView itemView = (ColorView) ((ViewGroup) convertView).getChildAt(0);
            itemView.setColor(mDatas.get(pos));
        }
    }

    /**
     * Items are white ColorViews in a 34dp frame; onBindView resizes each one to its stroke value
     * in dp, so width 8 gives an 8dp square in place of the 18dp it was created with.
     */
    private static class StrokeExpandableAdapter extends Adapter<Integer> {
        public StrokeExpandableAdapter() {
        }

        public StrokeExpandableAdapter(List<Integer> datas) {
            this.mDatas = datas;
        }

        @Override
        public View onCreateView(ViewGroup drawerLayout) {
            Context context = drawerLayout.getContext();
            ColorView colorView = new ColorView(context);
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams((int) DensityUtil.dip2px(context, 18), (int) DensityUtil.dip2px(context, 18));
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;
            colorView.setLayoutParams(params);
            colorView.setShapeType(0);
            colorView.setColor(Color.WHITE);
            colorView.setBorderWidth(0);

            FrameLayout parent = new FrameLayout(context);
            parent.setLayoutParams(new FrameLayout.LayoutParams((int) DensityUtil.dip2px(context, 34), (int) DensityUtil.dip2px(context, 34)));
            parent.addView(colorView);
            return parent;
        }

        @Override
        public void onBindView(int pos, View convertView) {
            ColorView itemView = (ColorView) ((ViewGroup) convertView).getChildAt(0);
            int strokeSize = (int) DensityUtil.dip2px(convertView.getContext(), mDatas.get(pos));
            android.view.ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = strokeSize;
            params.height = strokeSize;
            itemView.setLayoutParams(params);
        }
    }

    /**
     * Shows the mipmap icon stored at each position in an 18dp ImageView centered in a 34dp frame.
     */
    private static class DrawTypeExpandableAdaper extends Adapter<Integer> {
        public DrawTypeExpandableAdaper() {
        }

        public DrawTypeExpandableAdaper(List<Integer> datas) {
            this.mDatas = datas;
        }

        @Override
        public View onCreateView(ViewGroup drawerLayout) {
            Context context = drawerLayout.getContext();
            ImageView imageView = new ImageView(context);
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams((int) DensityUtil.dip2px(context, 18), (int) DensityUtil.dip2px(context, 18));
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;
            imageView.setLayoutParams(params);

            FrameLayout parent = new FrameLayout(context);
            parent.setLayoutParams(new FrameLayout.LayoutParams((int) DensityUtil.dip2px(context, 34), (int) DensityUtil.dip2px(context, 34)));
            parent.addView(imageView);
            return parent;
        }

        @Override
        public void onBindView(int pos, View convertView) {
            ImageView itemView = (ImageView) ((ViewGroup) convertView).getChildAt(0);
            itemView.setImageResource(mDatas.get(pos));
        }
    }

    /**
     * GONE restores the defaults without refreshing the adapters. Any other value, INVISIBLE
     * included, applies the view model's default draw values and rebinds the adapters.
     */
    public void setVisiable(int visiable) {
        if (drawPannelParent == null) {
            return;
        }

        drawPannelParent.setVisibility(visiable);

        //当隐藏画笔工具按钮时，恢复缺省值状态
        if (visiable == View.GONE) {
            reset();
        } else {
            baseViewModel.setDefaultDrawValue();
            notifyData();
        }
    }

    /**
     * 适配新的值
     */
    private void notifyData() {
        // setDatas hands over the current list objects, which reset may have replaced since the
        // last call.
        if (drawTpyeAdapter != null) {
            drawTpyeAdapter.setDatas(drawList);
            drawTpyeAdapter.notifyDataSetChanged();
        }
        if (colorAdapter != null) {
            colorAdapter.setDatas(colorList);
            colorAdapter.notifyDataSetChanged();
        }
        if (strokeAdapter != null) {
            strokeAdapter.setDatas(strokeSizeList);
            strokeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds new lists equal to the initial ones, undoing every head choice; the adapters see them
     * only after the next notifyData.
     */
    private void reset() {
        eraseChecked(false);
        drawList = Arrays.asList(
                R.mipmap.rtc_icon_doodle_draw,
                R.mipmap.rtc_icon_doodle_circle,
                R.mipmap.rtc_icon_doodle_rectangle,
                R.mipmap.rtc_icon_doodle_dottedline,
                R.mipmap.rtc_icon_doodle_line,
                R.mipmap.rtc_icon_doodle_draw);
        colorList = Arrays.asList(Color.parseColor(ColorValue.RED),
                Color.parseColor(ColorValue.BLACK),
                Color.parseColor(ColorValue.WHITE),
                Color.parseColor(ColorValue.BLUE),
                Color.parseColor(ColorValue.YELLOW),
                Color.parseColor(ColorValue.RED));
        strokeSizeList = Arrays.asList(
                4,
                8,
                6,
                4,
                2);
    }

    /**
     * 设置画笔类型index
     */
    public void setDrawTypeIndex(int index) {
        // Maps a selector position to its draw code; for example, index 4 sends mDrawValue[4] = 1.
        if (baseViewModel != null && index <= mDrawValue.length) {
            baseViewModel.setDrawType(mDrawValue[index]);
        }
    }

    /**
     * 橡皮擦点击事件
     */
    private void applicateEraser() {
        //如果手动选中擦除，自动收回画笔类型列表
        eraseChecked();
        if (esDrawType.isExpanded()){
            esDrawType.collapse();
        }
        // After the toggle, selected means erase, while unselected restores the view model's last
        // draw type.
        if (isSelectEraser) {
            //切换成擦除
            baseViewModel.setEraser();
        } else {
            baseViewModel.setLastDrawType();
        }
    }

    /**
     * Flips the current eraser state.
     */
    private void eraseChecked() {
        eraseChecked(!isSelectEraser);
    }

    /**
     * Sets the flag and the button's selected state together so that they match.
     */
    private void eraseChecked(boolean iserase) {
        isSelectEraser = iserase;
        ivEraser.setSelected(iserase);
    }
}
