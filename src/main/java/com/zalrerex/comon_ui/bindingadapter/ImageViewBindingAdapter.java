/*
 * Loads an image URL into an ImageView with Glide through data binding. Glide request options are
 * built from whichever optional attributes are set. With rationScale the image is fetched as a
 * bitmap into a custom target, which sets the view's height to keep the bitmap's aspect ratio at
 * the view's current width.
 */
package com.zalrerex.comon_ui.bindingadapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageViewBindingAdapter {
    /**
     * Because requireAll is false, missing attributes arrive as null, false or 0. A null or empty
     * url returns early and leaves the view's current image untouched.
     */
    @BindingAdapter(value = {"url", "placeHolder", "error", "isCircle","rationScale","cornerRadius"},requireAll = false)
    public static void loadImage(ImageView view, String url, Drawable placeHolder, Drawable error, boolean isCircle, boolean rationScale, int cornerRadius) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        if (isCircle) {
            requestOptions.circleCrop();
        }
        if (placeHolder != null) {
            requestOptions.placeholder(placeHolder);
        }
        if (error != null) {
            requestOptions.error(error);
        }
        // Only a positive radius adds rounding; 0, the default when the attribute is absent, skips
        // it.
        if (cornerRadius>0) {
            requestOptions.transform(new RoundedCorners(cornerRadius));
        }
        // The bitmap path is needed because the custom target must read the bitmap's pixel size to
        // compute the height.
        if (rationScale) {
            Glide.with(view.getContext()).asBitmap().load(url).apply(requestOptions).into(new RatioScaleTransformationTarget(view));
            return;
        }
        Glide.with(view.getContext()).load(url).apply(requestOptions).into(view);
    }

    /**
     * 按比例裁剪bitmap的ImageViewTarget
     * 根据图片宽度等比例缩放控件，
     * 缩放后的高度根据图片比例在此函数重新计算
     */
    public static class RatioScaleTransformationTarget extends BitmapImageViewTarget {

        public RatioScaleTransformationTarget(ImageView view) {
            super(view);
        }

        @Override
        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
            super.onResourceReady(bitmap, transition);
            view.setImageBitmap(bitmap);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Example: a view 1080 px wide showing a 540x300 bitmap gives a ratio of 2.0, so the
            // height becomes 600. If the view has not been laid out yet, its width is 0 and the
            // height becomes 0.
            float baseRatio = view.getWidth() * 1f / (width * 1f);
            int h = (int) (height * baseRatio);
            ViewGroup.LayoutParams vl = view.getLayoutParams();
            vl.height = h;
            view.setLayoutParams(vl);
        }
    }
}
