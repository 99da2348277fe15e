package com.garrorix.garrorix.util;

import android.content.Context;

import javax.inject.Provider;

/**
 * Each get() builds a new PriceFormatter, so every caller has its own currency setting starting at
 * USD.
 */
public final class PriceFormatterFactory implements Provider<PriceFormatter> {
    private final Provider<Context> provider;

    public PriceFormatterFactory(Provider<Context> provider) {
        this.provider = provider;
    }

    public static PriceFormatterFactory create(Provider<Context> provider) {
        return new PriceFormatterFactory(provider);
    }

    public static PriceFormatter newInstance(Context context) {
        return new PriceFormatter(context);
    }

    @Override
    public PriceFormatter get() {
        return newInstance(provider.get());
    }
}
