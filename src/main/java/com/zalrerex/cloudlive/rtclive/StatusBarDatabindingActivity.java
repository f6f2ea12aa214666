/*
 * Data-binding activity base that, once the parent onCreate has run, tints the status bar with the
 * theme_color resource. Subclasses get this tint just by extending it with their own binding and
 * view-model types.
 */
package com.zalrerex.cloudlive.rtclive;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.base.BaseDatabindingActivity;
import com.zalrerex.cloudlive.rtclive.base.BaseViewModel;
import com.zalrerex.common.utils.StatusBarUtils;

public abstract class StatusBarDatabindingActivity<B extends ViewDataBinding, VM extends BaseViewModel>
    extends BaseDatabindingActivity<B, VM> {
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color));
  }
}
