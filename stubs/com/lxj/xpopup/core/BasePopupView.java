// Stand-in for XPopup (com.lxj:xpopup, not served): the base popup view. show() lays the popup
// over the hosting activity's content (a full-size layer, dimmed when hasShadowBg), builds the
// content once (getImplLayoutId inflated into the popup's container, then onCreate), and places
// it; dismiss() takes the layer away again, calling onDismiss, and onDestroy when the popup was
// built with isDestroyOnDismiss. A touch outside the content dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private boolean isCreated;
    private boolean isShow;
    private View implView;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setClickable(true);
    }

    /** The layout of the popup's content; 0 when a subclass supplies no layout. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The container the content is inflated into; this view itself by default. */
    protected ViewGroup getContentContainer() {
        return this;
    }

    /** Called once, after the content has been inflated. */
    protected void onCreate() {
    }

    /** Places the content once it is laid out; the base leaves it where its container puts it. */
    protected void doAfterShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return isShow;
    }

    public BasePopupView show() {
        if (isShow) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (!isCreated) {
            isCreated = true;
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(),
                        getContentContainer(), false);
                getContentContainer().addView(implView);
            }
            onCreate();
        }
        PopupInfo info = popupInfo != null ? popupInfo : new PopupInfo();
        setBackgroundColor(Boolean.FALSE.equals(info.hasShadowBg) ? Color.TRANSPARENT
                : Color.parseColor("#7F000000"));
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        isShow = true;
        post(this::doAfterShow);
        return this;
    }

    public void dismiss() {
        if (!isShow) {
            return;
        }
        isShow = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            onDestroy();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isShow) {
            View content = getPopupImplView();
            Rect rect = new Rect();
            if (content != null) {
                content.getGlobalVisibleRect(rect);
            }
            boolean outside = content == null
                    || !rect.contains((int) event.getRawX(), (int) event.getRawY());
            if (outside && (popupInfo == null
                    || !Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside))) {
                dismiss();
            }
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
