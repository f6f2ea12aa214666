/*
 * Builds a simple image-and-text page from one inflated layout and lets callers style it through
 * chained setters that each return this, then hands out the root through create. Child views are
 * looked up by id and cached, and the context is held only weakly.
 */
package com.zalrerex.cloudlive.view;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import com.zalrerex.cloudlive.R;

import java.lang.ref.WeakReference;

/**
 * Description:动态创建通用页面
 */
public class CommonLayoutCreate {

    private View root;
    private SparseArray<View> views;
    private WeakReference<Context> contextWeakReference;

    public CommonLayoutCreate(Context context) {
        contextWeakReference = new WeakReference<>(context);
        // Inflating with a null parent drops layout parameters declared on the layout's root
        // element; the view gets whatever params it is later added with.
        root = LayoutInflater.from(contextWeakReference.get()).inflate(R.layout.common_layout_image_text, null);
        views = new SparseArray<>();
    }

    /**
     * Throws when there is no root view; every setter runs it, directly or through
     * setTextColor(int), before touching the layout.
     */
    private void checkNull() {
        if (root == null) {
            throw new RuntimeException("CommonLayoutCreate::Init::Invoke init(context) first!");
        }
    }

    private <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        // A miss searches the layout and stores the result; a null result is stored too, so a
        // missing id is searched again on each call.
        if (view == null) {
            view = root.findViewById(viewId);
            views.put(viewId, view);
        }

        // Unchecked cast: asking for the wrong view type fails with ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    /**
     * 返回创建好的页面
     */
    public View create() {
        // Returns the same root view on every call, showing all setters applied so far.
        return root;
    }

    /**
     * 设置页面背景色
     *
     * @param color 直接设置颜色，例如 {@code Color.RED}
     */
    public CommonLayoutCreate setBgColor(@ColorInt int color) {
        checkNull();
        root.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置图片
     *
     * @param resId 资源id
     */
    public CommonLayoutCreate setImage(@DrawableRes int resId) {
        checkNull();
        ImageView iv = getView(R.id.iv_common);
        iv.setImageResource(resId);
        return this;
    }

    /**
     * 设置文字
     *
     * @param text 文字内容
     */
    public CommonLayoutCreate setText(String text) {
        checkNull();
        TextView tv = getView(R.id.tv_common);
        tv.setText(text);
        return this;
    }

    /**
     * 设置文字颜色
     *
     * @param color 颜色,例如:{@code Color.RED}
     */
    public CommonLayoutCreate setTextColor(@ColorInt int color) {
        checkNull();
        TextView tv = getView(R.id.tv_common);
        tv.setTextColor(color);
        return this;
    }

    /**
     * 设置文字颜色
     *
     * @param color 颜色,例如:{@code "#FF0000"}
     */
    public CommonLayoutCreate setTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one without a leading # that is not a known colour name.
        return setTextColor(Color.parseColor(color));
    }

    /**
     * 设置文字的大小
     *
     * @param size 文字大小,单位:sp
     */
    public CommonLayoutCreate setTextSize(int size) {
        checkNull();
        TextView tv = getView(R.id.tv_common);
        tv.setTextSize(size);
        return this;
    }
}
