// Stand-in for RxLife's lifecycle scope (com.rxjava.rxlife 2.x, not served): see RxLife. Disposes the
// subscription when the owner's lifecycle reaches ON_DESTROY (at once if it is already destroyed).
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;

final class LifecycleScope implements LifecycleEventObserver {

    private final Lifecycle lifecycle;
    private volatile Disposable disposable;

    LifecycleScope(LifecycleOwner owner) {
        lifecycle = owner.getLifecycle();
    }

    void attach(Disposable disposable) {
        this.disposable = disposable;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    dispose();
                } else if (!isDisposed()) {
                    lifecycle.addObserver(LifecycleScope.this);
                }
            }
        });
    }

    void detach() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                lifecycle.removeObserver(LifecycleScope.this);
            }
        });
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycle.removeObserver(this);
            dispose();
        }
    }

    private boolean isDisposed() {
        Disposable d = disposable;
        return d == null || d.isDisposed();
    }

    private void dispose() {
        Disposable d = disposable;
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

    private static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
