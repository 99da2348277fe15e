/*
 * Provider that builds a new PriceFormatter on each get() from the Context the wrapped provider
 * returns at that moment, so the formatters it creates never share currency state. create and
 * newInstance are static shortcuts for the constructor and for the formatter.
 */
package com.garrorix.garrorix.util;

import android.content.Context;

import javax.inject.Provider;

public final class PriceFormatterFactory implements Provider<PriceFormatter> {
    private final Provider<Context> contextProvider;

    public PriceFormatterFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PriceFormatterFactory create(Provider<Context> contextProvider) {
        return new PriceFormatterFactory(contextProvider);
    }

    public static PriceFormatter newInstance(Context context) {
        return new PriceFormatter(context);
    }

    @Override
    public PriceFormatter get() {
        return newInstance(contextProvider.get());
    }
}
