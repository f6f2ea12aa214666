// Stand-in for RxLife's ObservableLife (com.rxjava.rxlife 2.x, not served): see RxLife.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

public final class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /**
     * Only the onNext and onNext/onError overloads exist here; RxLife's ObservableLife also takes
     * onComplete, onSubscribe or a whole Observer.
     */
    public Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING);
    }

    public Disposable subscribe(Consumer<? super T> onNext, final Consumer<? super Throwable> onError) {
        final LifecycleScope scope = new LifecycleScope(owner);
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                scope.detach();
                onError.accept(throwable);
            }
        }, new Action() {
            @Override
            public void run() {
                scope.detach();
            }
        }, Functions.emptyConsumer());
        scope.attach(observer);
        upstream.subscribe(observer);
        return observer;
    }
}
