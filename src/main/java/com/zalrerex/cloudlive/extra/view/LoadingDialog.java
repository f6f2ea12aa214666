/*
 * Shows a modal loading dialog whose layout holds one image, loaded through Glide from a drawable
 * resource that a chained setter can swap before the dialog is created. The view is built once in
 * onCreate, and the window dim is cleared each time the dialog starts.
 */
package com.zalrerex.cloudlive.extra.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.imageload.GlideImageLoader;

public class LoadingDialog extends ProgressDialog {
    private ImageView loadingView;
    private int resouceId = R.mipmap.loading_placeholder;

    public LoadingDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    private void initView() {
        setContentView(R.layout.loading_dialog);
        loadingView = (ImageView) findViewById(R.id.iv_loading);
        // The same resource is the Glide placeholder, so that image already shows while the load
        // is still pending.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(resouceId);
        GlideImageLoader.create(loadingView).load(resouceId, requestOptions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0;//背景不变暗
        window.setAttributes(lp);
    }

    /**
     * Call this before the first show: initView reads the field only from onCreate, so a later
     * change never reaches the image view.
     */
    public LoadingDialog resouceId(int resouceId) {
        this.resouceId = resouceId;
        return this;
    }
}
