/*
 * Holds typed references to the nickname text, content text and divider line of the
 * rtc_item_otm_question_ques layout, together with its one questionEntity variable. Static inflate
 * overloads pass this layout id to inflateInternal, and the bind overloads pass it to
 * ViewDataBinding.bind, substituting the default binding component when the caller gives none.
 * setQuestionEntity is left to a subclass, which stores into mQuestionEntity. The getter returns
 * that field as is, so it reflects the last value the subclass stored.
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
 * Data-binding class for rtc_item_otm_question_ques (a question).
 */
public abstract class RtcItemOtmQuestionQuesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvNickname;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.view.View viewLine;


    /**
     * The views come already looked up by the subclass's mapping, so the final fields are assigned
     * once and never change.
     */
    protected RtcItemOtmQuestionQuesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvNickname, android.widget.TextView tvContent, android.view.View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNickname = tvNickname;
        this.tvContent = tvContent;
        this.viewLine = viewLine;
    }

    /**
     * Set by the subclass setter and read by its binding pass; it stays null until a caller sets
     * an entity.
     */
    @Nullable
    protected com.zalrerex.sdk.module.QuestionEntity mQuestionEntity;

    public abstract void setQuestionEntity(@Nullable com.zalrerex.sdk.module.QuestionEntity questionEntity);

    @Nullable
    public com.zalrerex.sdk.module.QuestionEntity getQuestionEntity() {
        return mQuestionEntity;
    }

    @NonNull
    public static RtcItemOtmQuestionQuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RtcItemOtmQuestionQuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcItemOtmQuestionQuesBinding>inflateInternal(inflater, R.layout.rtc_item_otm_question_ques, root, attachToRoot, component);
    }

    @NonNull
    public static RtcItemOtmQuestionQuesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means no parent layout params are applied, and the returned root is
        // not yet attached to any container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcItemOtmQuestionQuesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RtcItemOtmQuestionQuesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an inflated rtc_item_otm_question_ques.
        return (RtcItemOtmQuestionQuesBinding) bind(component, view, R.layout.rtc_item_otm_question_ques);
    }
}
