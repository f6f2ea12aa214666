/*
 * Loads a remote image into an ImageView with Glide from layout attributes, and takes one of two
 * paths. When maxWidth is positive, it fetches a bitmap, can round its corners, and resizes the
 * view's layout params to a width cap while keeping the aspect ratio. Otherwise it loads a
 * drawable straight into the view with a placeholder and corner rounding.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.base.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalrerex.cloudlive.rtclive.common.view.GlideRoundTransform;
import com.zalrerex.widget.util.DensityUtil;

public class ImageViewBindingAdapter {
    /**
     * With requireAll false, any subset of these attributes may be set, and unset ones arrive as 0
     * or false, so a missing maxWidth selects the plain loading path.
     */
    @BindingAdapter(value = {
            "imageUrl",
            "isCircle",
            "placeHolder",
            "roundCorner",
            "maxWidth",
    }, requireAll = false)
    public static void loadImage(final ImageView imageView,
                                 final String imgUrl,
                                 boolean isCircle, int placeHolder, int roundCorner, final int maxWidth) {
        // A null or empty URL returns at once and leaves whatever image the view already shows.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        final Context context = imageView.getContext();

        if (maxWidth > 0) {
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(imgUrl);
            if (roundCorner > 0) {
                builder.apply(RequestOptions.bitmapTransform(new GlideRoundTransform(imageView.getContext(), roundCorner)));
            }
            builder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int imgWidth = resource.getWidth();
                    int imgHeight = resource.getHeight();

                    // maxWidth is in dp and becomes pixels here. Example: an 800x600 bitmap with
                    // maxWidth 200 at density 2 gives a cap of 400, width 400 and height
                    // 600*400/800 = 300, while smaller bitmaps keep their own size.
                    int realMaxWidth = DensityUtil.dip2px(context, maxWidth);
                    int realWidth = imgWidth > realMaxWidth ? realMaxWidth : imgWidth;
                    int realHeight = imgHeight * realWidth / imgWidth;
                    //重新计算图片的宽高
                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    lp.width = realWidth;
                    lp.height = realHeight;
                    // FIT_XY fills the recomputed bounds, which keep the bitmap's ratio, so the
                    // image is scaled without distortion; placeholder and isCircle are not used on
                    // this path.
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageBitmap(resource);
                }
            });
            return;
        }
        RequestOptions options = new RequestOptions();
        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(imgUrl);
        // For circles only the crossfade is turned off; no circle crop is applied here.
        if (isCircle) {
            options.dontAnimate();
        }
        if (roundCorner != 0) {
            options.transform(new GlideRoundTransform(imageView.getContext(), roundCorner));
        }
        options.placeholder(placeHolder);
        requestBuilder.apply(options);
        requestBuilder.into(imageView);
    }
}
