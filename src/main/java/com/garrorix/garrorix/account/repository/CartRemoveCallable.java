/*
 * Singleton Callable that returns null; the cart repository wraps it with Observable.fromCallable
 * so delete calls complete immediately.
 */
package com.garrorix.garrorix.account.repository;

import java.util.concurrent.Callable;

public final class CartRemoveCallable implements Callable {
    public static final CartRemoveCallable INSTANCE = new CartRemoveCallable();

    private CartRemoveCallable() {
    }

    @Override
    public final Object call() throws Exception {
        return null;
    }
}
