package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for RxLife (com.github.liujingxing.rxlife:rxlife-rxjava3): ties a subscription to a
 * lifecycle, disposing it when the owner is destroyed.
 */
public final class RxLife {

    private RxLife() {
    }

    public static <T> RxConverter<T> to(LifecycleOwner owner) {
        return new RxConverter<>(owner);
    }
}
