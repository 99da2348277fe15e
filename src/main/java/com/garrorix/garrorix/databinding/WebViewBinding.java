/*
 * Abstract binding that exposes one WebView and one bindable WebViewModel, whose abstract setter
 * setWebState a subclass implements. It declares no inflate helper.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.presentation.webview.WebViewModel;

public abstract  class WebViewBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;


    /**
     * Bindable page state that the subclass reads when it binds webView.
     */
    @Bindable
    protected WebViewModel webState;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public abstract void setWebState(@Nullable WebViewModel WebState);

}
