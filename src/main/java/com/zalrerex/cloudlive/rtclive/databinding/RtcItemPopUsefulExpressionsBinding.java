/*
 * Gives callers a typed handle on the rtc_item_pop_useful_expressions layout. The static inflate
 * and bind methods create or attach a binding through ViewDataBinding, the concrete subclass
 * supplies the tvExpression view, and the tips string is held in mTips behind an abstract setter.
 * The one-argument inflate passes a null parent and attachToRoot false, so the returned root is
 * unattached.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.R;

/**
 * Data-binding class for rtc_item_pop_useful_expressions (a phrase of the chat input).
 */
public abstract class RtcItemPopUsefulExpressionsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvExpression;


    protected RtcItemPopUsefulExpressionsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvExpression) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvExpression = tvExpression;
    }

    /**
     * Set through the subclass's setTips; getTips returns the last value set, or null if none was.
     */
    @Nullable
    protected java.lang.String mTips;

    public abstract void setTips(@Nullable java.lang.String tips);

    @Nullable
    public java.lang.String getTips() {
        return mTips;
    }

    @NonNull
    public static RtcItemPopUsefulExpressionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; the four-argument overload does the
        // actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcItemPopUsefulExpressionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource id and returns the binding created for it,
        // cast to this type.
        return ViewDataBinding.<RtcItemPopUsefulExpressionsBinding>inflateInternal(inflater, R.layout.rtc_item_pop_useful_expressions, root, attachToRoot, component);
    }

    @NonNull
    public static RtcItemPopUsefulExpressionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcItemPopUsefulExpressionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcItemPopUsefulExpressionsBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from this layout; the cast assumes the view came
        // from rtc_item_pop_useful_expressions.
        return (RtcItemPopUsefulExpressionsBinding) bind(component, view, R.layout.rtc_item_pop_useful_expressions);
    }
}
