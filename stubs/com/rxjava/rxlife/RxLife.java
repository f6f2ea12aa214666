// Stand-in for RxLife (liujingxing, com.rxjava.rxlife 2.x), which no registry here serves. Holds only
// what the app's callers use: RxLife.as(owner) turns an Observable or a Single into a stream whose
// subscription is disposed when the owner's lifecycle reaches ON_DESTROY.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {

    private RxLife() {
    }

    /**
     * Converter for {@code Observable.as(...)} / {@code Single.as(...)}; the subscription ends at the
     * owner's ON_DESTROY.
     */
    public static <T> RxConverter<T> as(LifecycleOwner owner) {
        return new RxConverter<>(owner);
    }
}
