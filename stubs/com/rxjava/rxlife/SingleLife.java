// Stand-in for RxLife's SingleLife (com.rxjava.rxlife 2.x, not served): see RxLife.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class SingleLife<T> {

    private final Single<T> upstream;
    private final LifecycleOwner owner;

    SingleLife(Single<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /**
     * Only the onSuccess/onError overload exists here; RxLife's SingleLife also subscribes a lone
     * onSuccess, a BiConsumer or a SingleObserver.
     */
    public Disposable subscribe(final Consumer<? super T> onSuccess, final Consumer<? super Throwable> onError) {
        final LifecycleScope scope = new LifecycleScope(owner);
        ConsumerSingleObserver<T> observer = new ConsumerSingleObserver<>(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                scope.detach();
                onSuccess.accept(t);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                scope.detach();
                onError.accept(throwable);
            }
        });
        scope.attach(observer);
        upstream.subscribe(observer);
        return observer;
    }
}
