package com.garrorix.garrorix.presentation.webview;

import android.os.Bundle;

import androidx.databinding.ObservableField;

/**
 * The page of a web view screen, from its extras: WebView passes WEB_URL_KEY and a TITLE_KEY
 * string resource, WebPage (a tracking page) the address alone under INTENT_ARGS_KEY.
 */
public class WebViewModel {

    public final ObservableField<String> url = new ObservableField<>();

    private final int titleRes;

    public WebViewModel(Bundle arguments) {
        url.set(arguments.getString("WEB_URL_KEY", arguments.getString("INTENT_ARGS_KEY")));
        titleRes = arguments.getInt("TITLE_KEY");
    }

    /** 0 when the screen was opened without a title. */
    public int getTitleRes() {
        return titleRes;
    }
}
