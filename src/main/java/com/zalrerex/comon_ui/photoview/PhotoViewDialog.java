/*
 * Shows one image, loaded with Glide, in a black dialog that fills the screen; a tap on the image
 * dismisses it. The url lives in the arguments, so setData must be called on the instance from
 * newInstance, whose empty Bundle it writes into, before the view is created.
 */
package com.zalrerex.comon_ui.photoview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.zalrerex.comon_ui.databinding.CommonLayoutPhotoViewBinding;

/**
 * 全屏查看一张图片，点击关闭
 */
public class PhotoViewDialog extends DialogFragment {
    private static final String EXTRA_URL = "url";

    public static PhotoViewDialog newInstance() {
        PhotoViewDialog dialog = new PhotoViewDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public PhotoViewDialog setData(String url) {
        // requireArguments throws if the dialog has no arguments, which newInstance prevents by
        // always setting a Bundle.
        requireArguments().putString(EXTRA_URL, url);
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CommonLayoutPhotoViewBinding binding = CommonLayoutPhotoViewBinding.inflate(inflater, container, false);
        // Glide bound to this fragment ends the load with the fragment's lifecycle.
        Glide.with(this).load(requireArguments().getString(EXTRA_URL)).into(binding.ivPhoto);
        // Dismissing while allowing state loss keeps the tap working even after state has been
        // saved.
        binding.ivPhoto.setOnClickListener(v -> dismissAllowingStateLoss());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        // The window is sized in onStart, once the dialog exists, to cover the whole screen on
        // black.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
