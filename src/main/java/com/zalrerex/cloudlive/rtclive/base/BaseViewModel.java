/*
 * ViewModel base that observes its host's lifecycle and keeps the host's context between
 * setContext and the host's ON_DESTROY. The empty ON_CREATE and ON_RESUME hooks are there for
 * subclasses to override.
 */
package com.zalrerex.cloudlive.rtclive.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * ViewModel 基类：跟随宿主（Activity/Fragment）的生命周期回调，持有宿主的 Context
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {
    /**
     * 宿主的 Context，由宿主在创建时设置，宿主销毁时清除
     */
    protected Context context;

    /**
     * The Application constructor lets the default AndroidViewModel factory create this class and
     * its subclasses.
     */
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The ViewModel can outlive its host, so the reference is dropped to stop it holding a
        // destroyed activity.
        context = null;
    }
}
