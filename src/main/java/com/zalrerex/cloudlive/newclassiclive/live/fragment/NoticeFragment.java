/*
 * Shows the live room announcement in a scrollable text view, or a centered placeholder when none
 * has been received. initData renders whatever mNoticeEntity holds when the view is created, and
 * receiveNotice updates both the field and the text. Tapping close only forwards to the
 * OnNoticeListener set by the host.
 */
package com.zalrerex.cloudlive.newclassiclive.live.fragment;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicFragmentNoticeBinding;
import com.zalrerex.sdk.module.NoticeEntity;

import org.jetbrains.annotations.NotNull;

/**
 * description ： 直播间公告
 */
public class NoticeFragment extends Fragment {

    private NewClassicFragmentNoticeBinding mBinding;
    private NoticeEntity mNoticeEntity;
    private OnNoticeListener onNoticeListener;

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = NewClassicFragmentNoticeBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        mBinding.ivClose.setOnClickListener(view -> {
            if (null != onNoticeListener) {
                onNoticeListener.onNoticeClose();
            }
        });
        // Lets long announcements scroll inside the TextView itself.
        mBinding.tvNotice.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (mNoticeEntity == null) {
            // The placeholder is centered, while real content uses no gravity so it lays out from
            // the top left.
            mBinding.tvNotice.setGravity(Gravity.CENTER);
            mBinding.tvNotice.setText("暂无公告");
        } else {
            mBinding.tvNotice.setGravity(Gravity.NO_GRAVITY);
            mBinding.tvNotice.setText(mNoticeEntity.getContent());
        }
    }

    /**
     * 接收公告
     */
    public void receiveNotice(NoticeEntity notice) {
        // A null notice is ignored and the previous one stays on screen. The method writes to the
        // view directly, so it expects onCreateView to have run already.
        if (notice == null) {
            return;
        }
        mNoticeEntity = notice;
        mBinding.tvNotice.setGravity(Gravity.NO_GRAVITY);
        mBinding.tvNotice.setText(mNoticeEntity.getContent());
    }

    /**
     * Close callback for the host; if none is set, tapping close does nothing.
     */
    public interface OnNoticeListener {
        void onNoticeClose();
    }

    public void setOnNoticeListener(OnNoticeListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }
}
