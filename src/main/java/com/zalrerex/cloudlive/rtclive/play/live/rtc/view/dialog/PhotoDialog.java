/*
 * Shows one picture, loaded from a URL, across the whole screen on a black dialog window, scaled
 * to fit without cropping. The constructor builds the view and the window once. setImageUrl then
 * fills the view, before or after show.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * A picture of the chat shown whole over the screen; a tap closes it.
 */
public class PhotoDialog extends Dialog {
    private final ImageView imageView;

    public PhotoDialog(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Dialog.getWindow can return null. The black background and the full-size layout fill the
        // area around a fitted picture that is smaller than the screen.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void setImageUrl(String url) {
        // Glide loads asynchronously, so the picture appears after this returns. A later call
        // replaces the earlier request on the same view.
        Glide.with(getContext()).load(url).into(imageView);
    }
}
