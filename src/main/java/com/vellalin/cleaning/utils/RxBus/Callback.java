/*
 * Adapts an RxJava Action1 so that subscribers implement onEvent instead of call.
 */
package com.vellalin.cleaning.utils.RxBus;

import rx.functions.Action1;

public abstract class Callback<T> implements Action1<T> {
    @Override
    public void call(T t) {
        onEvent(t);
    }

    public abstract void onEvent(T t);

}
