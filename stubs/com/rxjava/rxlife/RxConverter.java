// Stand-in for RxLife's RxConverter (com.rxjava.rxlife 2.x, not served): see RxLife.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.Single;
import io.reactivex.SingleConverter;

/**
 * Converts only Observable and Single here; RxLife's converter also takes Flowable, Maybe and
 * Completable.
 */
public final class RxConverter<T> implements ObservableConverter<T, ObservableLife<T>>,
        SingleConverter<T, SingleLife<T>> {

    private final LifecycleOwner owner;

    RxConverter(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public ObservableLife<T> apply(Observable<T> upstream) {
        return new ObservableLife<>(upstream, owner);
    }

    @Override
    public SingleLife<T> apply(Single<T> upstream) {
        return new SingleLife<>(upstream, owner);
    }
}
