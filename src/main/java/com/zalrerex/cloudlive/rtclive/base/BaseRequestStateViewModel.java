/*
 * View model base that forwards request states to a single registered listener. Subclasses call
 * onLoading, onSuccess or onError while a request runs, and each call returns silently when no
 * listener is set.
 */
package com.zalrerex.cloudlive.rtclive.base;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalrerex.cloudlive.rtclive.base.interfaces.OnRequestListener;

/**
 * 带有网络请求状态回调viewmodel(加载中/错误/成功)
 */
public class BaseRequestStateViewModel extends com.zalrerex.cloudlive.rtclive.base.BaseViewModel {
  /** 请求数据状态监听器 */
  protected OnRequestListener mRequestListener;

  /**
   * A later call replaces the earlier listener, and passing null silences every callback.
   */
  public void setRequestListener(OnRequestListener listener) {
    mRequestListener = listener;
  }

  public BaseRequestStateViewModel(@NonNull Application application) {
    super(application);
  }
  /**
   * 请求数据成功
   * @param data
   */
  protected void onSuccess(Object data) {
    if (null == mRequestListener) return;
    mRequestListener.onSuccess(data);
  }

  /**
   * 请求失败
   * @param type 错误类型 -1表示其他异常
   * @param msg 提示
   */
  protected void onError(int type, String msg) {
    if (null == mRequestListener) return;
    mRequestListener.onError(type, msg);
  }

  /**
   * Shorthand that reports type -1, the value the two-argument overload documents as other
   * exceptions.
   */
  protected void onError(String msg) {
    if (null == mRequestListener) return;
    mRequestListener.onError(-1, msg);
  }

  protected void onLoading() {
    if (null == mRequestListener) return;
    mRequestListener.onLoading();
  }
}
