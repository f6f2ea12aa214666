/*
 * Declares the binding for the question list item. It exposes five views of
 * R.layout.life_item_question as final fields and holds one bindable QuestionEntity, whose
 * abstract setter a subclass implements to refresh those views. The static inflate and bind
 * helpers resolve to ViewDataBinding's inflateInternal or bind with this layout id. The
 * component-free overloads supply DataBindingUtil's default component.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.sdk.module.QuestionEntity;

public abstract class LifeItemQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvTime;

  /**
   * Current question, written only through the subclass's setItem, which also schedules the
   * rebind. Null is allowed.
   */
  @Bindable
  protected QuestionEntity mItem;

  protected LifeItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvator, TextView tvContent, TextView tvName, TextView tvRole, TextView tvTime) {
    // Parameter order is avatar, content, name, role, time, and it must match the subclass's casts
    // of its bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvator = ivAvator;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvRole = tvRole;
    this.tvTime = tvTime;
  }

  /**
   * Implementations must mark the item dirty and request a rebind, or the views keep showing the
   * previous question.
   */
  public abstract void setItem(@Nullable QuestionEntity item);

  @Nullable
  public QuestionEntity getItem() {
    return mItem;
  }

  @NonNull
  public static LifeItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LifeItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LifeItemQuestionBinding>inflateInternal(inflater, R.layout.life_item_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LifeItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller has to attach the returned root.
    return ViewDataBinding.<LifeItemQuestionBinding>inflateInternal(inflater, R.layout.life_item_question, null, false, component);
  }

  public static LifeItemQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeItemQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout id.
    return (LifeItemQuestionBinding)bind(component, view, R.layout.life_item_question);
  }
}
