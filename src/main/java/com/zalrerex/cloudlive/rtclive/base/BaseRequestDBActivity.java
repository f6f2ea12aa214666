/*
 * Activity base that receives request-state callbacks from its view model. Loading calls
 * showLoading; success and error both call dismissLoading, and an error also toasts its message.
 * The loading hooks do nothing until a subclass overrides them.
 */
package com.zalrerex.cloudlive.rtclive.base;

import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.base.interfaces.OnRequestListener;
import com.zalrerex.common.utils.ToastUtil;

/**
 * 可处理网络异常的通用 activity
 *
 * @param <B>
 * @param <VM>
 */
public abstract class BaseRequestDBActivity<B extends ViewDataBinding, VM extends BaseRequestStateViewModel>
    extends BaseDatabindingActivity<B, VM> implements OnRequestListener {
  protected void showLoading() {}

  protected void dismissLoading() {}

  @Override
  public void onLoading() {
    showLoading();
  }

  @Override
  public void onSuccess(Object data) {
    dismissLoading();
  }

  @Override
  public void onError(int type, String error) {
    dismissLoading();
    ToastUtil.show(this, error);
  }

  @Override
  protected void initData() {
    // Registers this activity as the model's listener; a subclass overriding initData must call
    // super or no callbacks arrive.
    baseViewModel.setRequestListener(this);
  }
}
