/*
 * Supplies NoConnectionViewModel objects to injection code: get() pulls a Context from the held
 * provider and hands it to static provide(), and create() only wraps the constructor.
 */
package com.garrorix.garrorix.dialog;

import android.content.Context;

import javax.inject.Provider;

/**
 * Each get() builds a new NoConnectionViewModel from whatever Context contextProvider returns at
 * that moment.
 */
public final class NoConnectionViewModelFactory implements Provider<NoConnectionViewModel> {

    private final Provider<Context> contextProvider;

    public NoConnectionViewModelFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NoConnectionViewModel get() {
        return provide(contextProvider.get());
    }

    public static NoConnectionViewModelFactory create(Provider<Context> contextProvider) {
        return new NoConnectionViewModelFactory(contextProvider);
    }

    /**
     * Used by get() and by callers that already hold a Context, so both build the view model the
     * same way.
     */
    public static NoConnectionViewModel provide(Context context) {
        return new NoConnectionViewModel(context);
    }
}
