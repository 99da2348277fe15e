/*
 * Singleton Callable that returns null, so wrapping it in Observable.fromCallable gives an
 * Observable that emits one null and completes.
 */
package com.garrorix.garrorix.account.repository;

import java.util.concurrent.Callable;

public final class CartAddCallable implements Callable {
    public static final CartAddCallable INSTANCE = new CartAddCallable();

    private CartAddCallable() {
    }

    @Override
    public final Object call() throws Exception {
        return null;
    }
}
