/*
 * Base activity that inflates a data-binding layout, obtains a ViewModel and wires the two
 * together, then runs the subclass hooks in a fixed order and watches connectivity. The ViewModel
 * comes from initViewModel, or else from the second type argument of the subclass declaration. It
 * is given this activity as context, bound into the layout and made a lifecycle observer. A
 * connectivity receiver lives from onCreate to onDestroy, but network events reach this activity
 * only between onResume and onPause, and they toggle an optional no-network banner.
 */
package com.zalrerex.cloudlive.rtclive.base;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.zalrerex.sdk.broadcast.NetworkConnectChangedReceiver;
import com.zalrerex.sdk.broadcast.interfaces.NetworkChangeObserver;
import com.zalrerex.widget.titlebar.CommonTitleBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 抽象 Activity 基类
 *
 * @param <B> 布局ViewDatabinding
 * @param <VM> ViewModel
 */
public abstract class BaseDatabindingActivity<B extends ViewDataBinding, VM extends BaseViewModel>
    extends AppCompatActivity implements NetworkChangeObserver {
  /** onNetworkEvent 的类型：无网络 */
  protected static final int NETWORK_NONE = 0;
  /** onNetworkEvent 的类型：网络可用 */
  protected static final int NETWORK_AVAILABLE = 1;

  /**
   * Set in initViewDataBinding before initView runs, so subclasses may use these fields from
   * initView onward.
   */
  protected B mDatabinding;
  protected VM baseViewModel;
  /**
   * BR id of the layout variable that receives the ViewModel.
   */
  private int viewModelId;
  /** 断网的时间，网络可用时为 0 */
  protected long noNetWorkTime = 0;
  /** 网络监听器 */
  private NetworkConnectChangedReceiver netChangeReceiver;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding and ViewModel must exist before initView, initEvent and initData, which run in that
    // order and may use them.
    initViewDataBinding(savedInstanceState);
    initView();
    initEvent();
    initData();
    netChangeReceiver = new NetworkConnectChangedReceiver();
    // Registered once per creation and unregistered in onDestroy.
    registerReceiver(netChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  /** 绑定布局和 ViewModel */
  private void initViewDataBinding(Bundle savedInstanceState) {
    setContentView(initLayoutID(savedInstanceState));
    ViewGroup content = findViewById(android.R.id.content);
    // Binds the first child of the content frame, which is the root inflated by setContentView;
    // the layout must be a data-binding layout.
    mDatabinding = DataBindingUtil.bind(content.getChildAt(0));
    viewModelId = initVariableId();
    baseViewModel = initViewModel();
    if (baseViewModel == null) {
      Type type = getClass().getGenericSuperclass();
      Class modelClass;
      if (type instanceof ParameterizedType) {
        // For a declaration such as "extends BaseDatabindingActivity<MainBinding, MainViewModel>",
        // index 1 yields MainViewModel; this reads only the direct superclass declaration.
        modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
      } else {
        // 找不到viewmodel
        modelClass = BaseViewModel.class;
      }
      // The result is cast to VM without a check; with the fallback it is a plain BaseViewModel.
      baseViewModel = (VM) createViewModel(modelClass);
    }
    // Set again on every creation, so a ViewModel kept across recreation points at the current
    // activity.
    baseViewModel.setContext(this);
    mDatabinding.setVariable(viewModelId, baseViewModel);
    // Lets LiveData used in the layout expressions update the views while this activity is active.
    mDatabinding.setLifecycleOwner(this);
    // Forwards ON_CREATE, ON_RESUME and ON_DESTROY to the ViewModel's annotated methods;
    // ON_DESTROY clears its context.
    getLifecycle().addObserver(baseViewModel);
  }

  public <T extends ViewModel> T createViewModel(Class<T> cls) {
    // The instance is stored in this activity's ViewModelStore, so repeated calls with the same
    // class return the same object, including after a configuration change.
    return ViewModelProviders.of(this).get(cls);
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
   * @return 布局中 ViewModel 变量的 BR id
   */
  public abstract int initVariableId();

  /** 布局 id */
  protected abstract int initLayoutID(Bundle savedInstanceState);

  /** 初始化View */
  protected abstract void initView();

  /** 初始化事件 */
  protected void initEvent() {}

  /** 初始化数据 */
  protected abstract void initData();

  /** 断网提示布局，没有时返回 null */
  protected ViewGroup llBadNetStatus() {
    return null;
  }

  /**
   * 网络变化：无网络时显示断网提示并记下断网时间，网络恢复后隐藏提示
   *
   * @param type {@link #NETWORK_NONE} 或 {@link #NETWORK_AVAILABLE}
   */
  protected void onNetworkEvent(int type) {
    ViewGroup badNetStatus = llBadNetStatus();
    if (type == NETWORK_NONE) {
      if (noNetWorkTime == 0) {
        // Repeated no-network events keep the first time, so the value marks when the outage
        // began.
        noNetWorkTime = System.currentTimeMillis();
      }
      if (badNetStatus != null) badNetStatus.setVisibility(View.VISIBLE);
    } else {
      if (badNetStatus != null) badNetStatus.setVisibility(View.GONE);
    }
  }

  @Override
  public void onNetworkChange(int networkType) {
    // Any receiver type other than NETWORK_NONE, whatever the connection kind, counts as
    // available.
    onNetworkEvent(networkType == NetworkConnectChangedReceiver.NETWORK_NONE ? NETWORK_NONE : NETWORK_AVAILABLE);
  }

  /** 标题栏左侧按钮返回 */
  protected void setTitleBarListener(CommonTitleBar titleBar) {
    if (titleBar == null) return;
    titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
      @Override
      public void onClicked(View v, int action, String extra) {
        // Only the left button navigates back; other title bar actions are ignored here.
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
          onBackPressed();
        }
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Observers are added only while the activity is in the foreground, so network changes in the
    // background are not delivered.
    NetworkConnectChangedReceiver.addNetworkChangeObserver(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    NetworkConnectChangedReceiver.removeNetworkChangeObserver(this);
  }

  @Override
  protected void onDestroy() {
    if (netChangeReceiver != null) {
      unregisterReceiver(netChangeReceiver);
      // Cleared so that a second pass cannot unregister the same receiver again.
      netChangeReceiver = null;
    }
    super.onDestroy();
  }
}
