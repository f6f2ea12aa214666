/*
 * Loads an image URL into an ImageView through Glide, driven by optional data-binding attributes.
 * Circle crop, placeholder, error image and corner radius are each added to one RequestOptions
 * only when supplied. When rationScale is set, the image is decoded as a Bitmap into a custom
 * target that resizes the view's height to match the image's aspect ratio. Otherwise Glide loads
 * straight into the view.
 */
package com.zalrerex.cloudlive.lifelive.bindingadapter;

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
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * description ：ImageView的数据绑定适配器
 */
public class ImageViewBindingAdapter {
    /**
     * 通过Glide加载图片
     *
     * @param imageView   控件
     * @param url         图片路径
     * @param placeHolder 占位图
     * @param isCircle    是否裁剪圆形图片
     * @param rationScale 是否根据高宽比缩放图片
     */
    @BindingAdapter(value = {"url", "placeHolder", "error", "isCircle", "rationScale", "cornerRadius"}, requireAll = false)
    public static void loadImage(ImageView imageView, String url, Drawable placeHolder, Drawable error, boolean isCircle,
                                 boolean rationScale, int cornerRadius) {
        // An empty or null URL returns before any request is made, so the view keeps whatever
        // image it already shows.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        if (isCircle) {
            requestOptions.circleCrop();
        }
        if (placeHolder != null) {
            requestOptions.placeholder(placeHolder);
        }
        if (error != null) {
            requestOptions.error(error);
        }
        // Only a positive radius adds a RoundedCorners transform, so the default of 0 leaves
        // corners square.
        if (cornerRadius > 0) {
            requestOptions.transform(new RoundedCorners(cornerRadius));
        }
        // The Bitmap path is needed because RatioScaleTransformationTarget reads the decoded pixel
        // size; after the load, control continues in its onResourceReady.
        if (rationScale) {
            Glide.with(imageView.getContext())
                    .asBitmap()
                    .load(url)
                    .apply(requestOptions)
                    .into(new RatioScaleTransformationTarget(imageView));
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 根据加载的图片宽高比重新调整ImageView的高宽度
     */
    public static class RatioScaleTransformationTarget extends BitmapImageViewTarget {

        public RatioScaleTransformationTarget(ImageView view) {
            super(view);
        }

        /**
         * Keeps the view's current width and sets its height to width times the image's
         * height/width ratio, writing the layout params back so the new size takes effect.
         */
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            super.onResourceReady(resource, transition);
            view.setImageBitmap(resource);
            int bitmapWidth = resource.getWidth();
            int bitmapHeight = resource.getHeight();
            int viewWidth = view.getWidth();
            // For a 400x200 bitmap in a 1080-pixel-wide view, h = 200 * (1080 / 400) = 540; a view
            // not yet measured has width 0, which gives height 0.
            int h = (int) (bitmapHeight * (viewWidth * 1.0f / (bitmapWidth * 1.0f)));
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = h;
            view.setLayoutParams(layoutParams);
        }
    }
}
