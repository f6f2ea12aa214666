/*
 * Shows an attached dropdown of playback speeds. setSpeedData must supply the SpeedBean list
 * before the popup is created, because onCreate builds the adapter from it. Tapping a row marks
 * only that row as selected, reports its name together with the float at the same index of
 * PLAY_SPEED, and dismisses the popup. Because the list is held by reference, the caller can
 * change the beans and call notifyDataSetChanged to redraw.
 */
package com.zalrerex.cloudlive.newclassiclive.playback.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.AttachPopupView;
import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicLayoutPopupSpeedBinding;
import com.zalrerex.cloudlive.newclassiclive.playback.bean.SpeedBean;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;

import java.util.List;

public class SpeedAttachPopup extends AttachPopupView {
    private SpeedAdapter speedAdapter;
    private List<SpeedBean> speedData;

    private OnSpeedClickListener onSpeedClickListener;

    public SpeedAttachPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.new_classic_layout_popup_speed;
    }

    /**
     * Does nothing before onCreate has built the adapter.
     */
    public void notifyDataSetChanged() {
        if (speedAdapter != null) {
            speedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        NewClassicLayoutPopupSpeedBinding binding = NewClassicLayoutPopupSpeedBinding.bind(getPopupImplView());

        // Uses whatever list setSpeedData stored before creation; a null list at this point leaves
        // nothing to show.
        speedAdapter = new SpeedAdapter(R.layout.new_classic_item_speed, speedData);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.addItemDecoration(new SpaceItemDecoration(0, (int) DensityUtil.dip2px(getContext(), 14)));
        binding.recyclerview.setAdapter(speedAdapter);
        speedAdapter.setOnItemClickListener((adapter, view, position) -> {
            //选中状态处理
            for (int i = 0; i < speedData.size(); i++) {
                speedData.get(i).setSelect(i == position);
            }
            adapter.notifyDataSetChanged();
            if (onSpeedClickListener != null) {
                // The row position indexes both the list and PLAY_SPEED, so the list must follow
                // the array's order and have at most five entries: row 0 maps to 2.0f and row 3 to
                // 1f.
                onSpeedClickListener.onSpeedClick(speedAdapter.getItem(position).getName(), PLAY_SPEED[position]);
            }
            dismiss();
        });
    }

    public void setOnSpeedClickListener(OnSpeedClickListener onSpeedClickListener) {
        this.onSpeedClickListener = onSpeedClickListener;
    }

    /**
     * Speeds ordered from fastest to slowest, indexed by list position.
     */
    private static final float[] PLAY_SPEED = new float[]{
            2.0f,
            1.5f,
            1.25f,
            1f,
            0.5f
    };

    public static class SpeedAdapter extends BaseQuickAdapter<SpeedBean, BaseViewHolder> {
        public SpeedAdapter(int layoutResId, List<SpeedBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, SpeedBean speedBean) {
            TextView tvSpeed = baseViewHolder.getView(R.id.tv_speed);
            tvSpeed.setText(speedBean.getName());
            tvSpeed.setSelected(speedBean.isSelect());
        }
    }

    public interface OnSpeedClickListener {
        void onSpeedClick(String speedName, float speed);
    }

    public void setSpeedData(List<SpeedBean> speedData) {
        this.speedData = speedData;
    }
}
