/*
 * Base fragment that pairs a data-binding layout with a view model. onCreate resolves the model
 * from initViewModel if that returns non-null, otherwise from the host activity's
 * ViewModelProvider using the second generic type argument. onCreateView then inflates
 * getResourceId(), binds the model under the id from initVariableId, and calls initView and then
 * initEvent. onActivityCreated calls initData last, so by then both the binding and the model
 * exist.
 */
package com.zalrerex.cloudlive.rtclive.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.zalrerex.common.utils.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 抽象 Fragment 基类
 *
 * @param <B> 布局ViewDatabinding
 * @param <VM> ViewModel
 */
public abstract class BaseDatabindingFragment<B extends ViewDataBinding, VM extends BaseViewModel>
    extends Fragment {
  protected B mDatabinding;
  protected VM baseViewModel;
  private int viewModelId;

  /** 获取关联的ViewModel */
  private void findViewModel() {
    baseViewModel = initViewModel();
    // Read here in onCreate because onCreateView needs it later for setVariable.
    viewModelId = initVariableId();
    if (baseViewModel == null) {
      // getGenericSuperclass reads only the direct superclass. For example, class F extends
      // BaseDatabindingFragment<FBinding, FModel> yields FModel at index 1.
      Type type = getClass().getGenericSuperclass();
      Class modelClass;
      if (type instanceof ParameterizedType) {
        modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
      } else {
        // 找不到viewmodel
        modelClass = BaseViewModel.class;
      }
      // Scoped to the host activity, so fragments of one activity that ask for the same class
      // share a single instance.
      baseViewModel = (VM) createViewModel((FragmentActivity) getContext(), modelClass);
    }
    // Registered on this fragment's lifecycle, so the model receives its lifecycle events from
    // here on.
    getLifecycle().addObserver(baseViewModel);
    baseViewModel.setContext(getContext());
  }

  public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
    return ViewModelProviders.of(activity).get(cls);
  }

  /**
   * 设置Databinding绑定数据，默认取成员变量viewModel设置。 如果返回null, 在泛型参数2中获取viewmodel Class, 新建viewmodel.
   */
  protected VM initViewModel() {
    return null;
  }

  /**
   * 获取关联数据
   *
   * @return
   */
  public abstract int initVariableId();

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    findViewModel();
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    mDatabinding = DataBindingUtil.inflate(inflater, getResourceId(), container, false);
    // Exposes the model to the layout's expressions under the subclass's variable id.
    mDatabinding.setVariable(viewModelId, baseViewModel);
    initView(savedInstanceState);
    initEvent();
    return mDatabinding.getRoot();
  }

  /**
   * 初始化事件
   */
  protected void initEvent() {}

  /**
   * 初始化View
   *
   * @param savedInstanceState
   */
  protected abstract void initView(Bundle savedInstanceState);

  public abstract int getResourceId();

  protected void showToast(String msg) {
    ToastUtil.show(getContext(), msg);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreateView, so initData can rely on mDatabinding being set.
    initData();
  }

  protected abstract void initData();

  @Override
  public void onResume() {
    super.onResume();
  }
}
