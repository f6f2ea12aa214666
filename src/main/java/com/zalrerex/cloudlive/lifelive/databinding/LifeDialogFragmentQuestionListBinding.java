/*
 * Abstract binding for the question list dialog, exposing the send view, the text box and the list
 * of questions and answers. The constructor takes them in the order btnSend, editText,
 * recyclerView, and a subclass must follow that order. Every inflate path ends in inflateInternal
 * and every bind path ends in the base bind, both with the question_list layout id; the short
 * overloads supply DataBindingUtil's default component.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.lifelive.R;

/**
 * Data-binding class for life_dialog_fragment_question_list: questions and answers, and the box to ask.
 */
public abstract class LifeDialogFragmentQuestionListBinding extends ViewDataBinding {
  /**
   * btnSend is typed as a TextView rather than a Button, so only TextView and View methods are
   * available on it.
   */
  @NonNull
  public final TextView btnSend;

  /**
   * Nothing in the binding reads this box; the text must be taken from it by whoever handles
   * btnSend.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  protected LifeDialogFragmentQuestionListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSend, EditText editText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.editText = editText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LifeDialogFragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true makes the inflater add the view to
    // root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LifeDialogFragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LifeDialogFragmentQuestionListBinding>inflateInternal(inflater, R.layout.life_dialog_fragment_question_list, root, attachToRoot, component);
  }

  @NonNull
  public static LifeDialogFragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LifeDialogFragmentQuestionListBinding bind(@NonNull View view) {
    // Wraps an already inflated question_list view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeDialogFragmentQuestionListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LifeDialogFragmentQuestionListBinding)bind(component, view, R.layout.life_dialog_fragment_question_list);
  }
}
