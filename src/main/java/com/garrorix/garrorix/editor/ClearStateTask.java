/*
 * Stateless Callable singleton whose call always returns null, so running it has no effect.
 */
package com.garrorix.garrorix.editor;

import java.util.concurrent.Callable;

public final class ClearStateTask implements Callable {
    public static final ClearStateTask INSTANCE = new ClearStateTask();

    private ClearStateTask() {
    }


    @Override
    public final Object call() throws Exception {
        return null;
    }
}
