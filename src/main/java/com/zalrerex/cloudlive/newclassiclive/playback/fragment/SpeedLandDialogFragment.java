/*
 * Lets the user pick a playback speed in a frameless side panel at the bottom-right, 375 dp wide
 * and full height. setSpeedData must be called before the view is created, because onViewCreated
 * builds the adapter from that list and the tap handler reads it. A tap leaves exactly one row
 * selected, redraws, reports that row's name and the matching PLAY_SPEED value to the listener,
 * then dismisses. The list is held by reference, so the new selection is visible to any other
 * holder of it, and notifyDataSetChanged lets the caller redraw after changing the list itself.
 */
package com.zalrerex.cloudlive.newclassiclive.playback.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicDialogFragmentLandSpeedBinding;
import com.zalrerex.cloudlive.newclassiclive.playback.bean.SpeedBean;
import com.zalrerex.cloudlive.newclassiclive.playback.widget.SpeedAttachPopup;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;

import java.util.List;

/**
 * 横屏倍速选择，右侧面板。与竖屏的 SpeedAttachPopup 共用同一份倍速数据，行的顺序与 PLAY_SPEED 一致。
 */
public class SpeedLandDialogFragment extends DialogFragment {
    /**
     * 从快到慢，须与倍速数据的行顺序一致
     */
    private static final float[] PLAY_SPEED = new float[]{
            2.0f,
            1.5f,
            1.25f,
            1f,
            0.5f
    };

    private NewClassicDialogFragmentLandSpeedBinding mViewBinding;
    /**
     * Present only between onViewCreated and onDestroyView; notifyDataSetChanged checks it for
     * null.
     */
    private SpeedAttachPopup.SpeedAdapter speedAdapter;
    /**
     * Held by reference and changed in place on each tap.
     */
    private List<SpeedBean> speedData;
    /**
     * Optional; when null, a tap still selects a row and closes the panel.
     */
    private SpeedAttachPopup.OnSpeedClickListener onSpeedClickListener;

    public static SpeedLandDialogFragment newInstance() {
        return new SpeedLandDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is built so the frameless style applies to it.
        setStyle(STYLE_NO_FRAME, R.style.CustomDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = NewClassicDialogFragmentLandSpeedBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window only exists once the dialog is shown; for an embedded fragment getDialog() is
        // null and this setup is skipped.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setGravity(Gravity.END | Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setWindowAnimations(R.style.pop_enter_exit_anim);
            // The panel is 375 wide via DensityUtil.dip2px and as tall as the screen, anchored
            // bottom-right by the gravity above.
            window.setLayout((int) DensityUtil.dip2px(requireContext(), 375), ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter receives the same list object, so the setSelect calls below show up once it
        // is notified.
        speedAdapter = new SpeedAttachPopup.SpeedAdapter(R.layout.new_classic_item_speed, speedData);
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.recyclerview.addItemDecoration(new SpaceItemDecoration(0, (int) DensityUtil.dip2px(requireContext(), 24)));
        mViewBinding.recyclerview.setAdapter(speedAdapter);
        speedAdapter.setOnItemClickListener((adapter, v, position) -> {
            // Exactly one row ends up selected: tapping position 2 leaves rows 0, 1, 3 and 4
            // unselected.
            for (int i = 0; i < speedData.size(); i++) {
                speedData.get(i).setSelect(i == position);
            }
            adapter.notifyDataSetChanged();
            if (onSpeedClickListener != null) {
                // The row position indexes PLAY_SPEED directly, so row 2 reports 1.25f together
                // with that row's name.
                onSpeedClickListener.onSpeedClick(speedAdapter.getItem(position).getName(), PLAY_SPEED[position]);
            }
            // The panel closes after every pick, whether or not a listener is set.
            dismiss();
        });
        mViewBinding.ivClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the adapter cleared, notifyDataSetChanged does nothing while there is no view.
        speedAdapter = null;
    }

    /**
     * 列表显示时才有效果
     */
    public void notifyDataSetChanged() {
        if (speedAdapter != null) {
            speedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stored by reference; the adapter built in onViewCreated uses whichever list is held at that
     * moment.
     */
    public void setSpeedData(List<SpeedBean> speedData) {
        this.speedData = speedData;
    }

    /**
     * Replaces any earlier listener; null is allowed.
     */
    public void setOnSpeedClickListener(SpeedAttachPopup.OnSpeedClickListener onSpeedClickListener) {
        this.onSpeedClickListener = onSpeedClickListener;
    }
}
