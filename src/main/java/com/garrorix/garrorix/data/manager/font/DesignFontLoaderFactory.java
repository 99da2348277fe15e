/*
 * Provider that creates a new DesignFontLoader on every get() using the two-argument constructor,
 * so each instance has a download service; create and newInstance are static shortcuts for the
 * constructor and that call.
 */
package com.garrorix.garrorix.data.manager.font;

import android.content.Context;

import com.garrorix.garrorix.data.network.service.AssetsDownloadingService;

import javax.inject.Provider;

public final class DesignFontLoaderFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<AssetsDownloadingService> downloadServiceProvider;

    public DesignFontLoaderFactory (Provider<Context> context, Provider<AssetsDownloadingService> downloadService) {
        this.contextProvider = context;
        this.downloadServiceProvider = downloadService;
    }

    @Override
    public DesignFontLoader get () {
        return newInstance(this.contextProvider.get(), this.downloadServiceProvider.get());
    }

    public static DesignFontLoaderFactory create (Provider<Context> context, Provider<AssetsDownloadingService> downloadService) {
        return new DesignFontLoaderFactory(context, downloadService);
    }

    public static DesignFontLoader newInstance(Context context, AssetsDownloadingService downloadService) {
        return new DesignFontLoader(context, downloadService);
    }
}
