package com.garrorix.garrorix.presentation.webview;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.databinding.WebViewBinding;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import javax.inject.Inject;

/**
 * Shows a web page inside the app (terms, privacy policy, parcel tracking) under the toolbar;
 * links open in the same view.
 */
public class WebViewActivity extends ToolbarActivity {

    @Inject
    public WebViewModel webViewModel;

    @Override
    protected void initialize() {
        getComponent().injectWebViewActivity(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.setWebState(webViewModel);
        setupToolbar();
        enableHomeAsUp(R.drawable.ic_arrow_back_black_24dp);
        if (webViewModel.getTitleRes() != 0) {
            setTitleRes(webViewModel.getTitleRes());
        }
    }
}
