/*
 * RxJava subscriber that only logs through Timber. Completion and each emission are logged at
 * debug level without the emitted value, and errors are logged with their throwable.
 */
package com.garrorix.garrorix.util;

import rx.Subscriber;
import timber.log.Timber;

public class LoggingSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
        Timber.d("onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
    }

    @Override
    public void onNext(T t) {
        Timber.d("onNext");
    }
}
