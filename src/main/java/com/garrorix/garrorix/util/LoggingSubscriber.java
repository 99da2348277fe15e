package com.garrorix.garrorix.util;

import i.k;
import j.a.a;

public class LoggingSubscriber<T> extends k<T> {
    @Override
    public void onCompleted() {
        a.a("onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        a.e(e);
    }

    @Override
    public void onNext(T t) {
        // The received value is not passed on; only the fixed text "onNext" is.
        a.a("onNext");
    }
}
