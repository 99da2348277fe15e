/*
 * Runs an Instagram sign-in page inside an embedded WebView and hands the outcome to the injected
 * InstagramRepository. onCreate reads the sign-in URL from the intent, clears stored cookies and
 * loads the page. The inner WebViewClient shows a progress dialog while that page loads and
 * watches each navigation for the callback URL. When the callback URL arrives, the activity closes
 * and either saves the access code or cancels the login.
 */
package com.garrorix.garrorix.data.instagram;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.account.repository.InstagramRepository;
import com.garrorix.garrorix.ui.activity.BaseActivity;

import timber.log.Timber;

import javax.inject.Inject;

/**
 * A callback activity.
 */
public class InstagramActivity extends BaseActivity {

    /**
     * Created in onCreate and used as the whole content view, so the sign-in page fills the
     * screen.
     */
    private WebView webView;
    private ProgressDialog progressDialog;
    /**
     * Sign-in page URL taken from the intent; it is loaded first and compared against each page
     * that starts loading.
     */
    private String authUrl;

    @Inject
    InstagramRepository instagramRepository;

    private void setupWebView() {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new InstagramWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(authUrl);
    }

    @Override
    protected void initialize() {
        // Asks the injection component to fill the annotated fields, including
        // instagramRepository, which the client callbacks use.
        getComponent().injectInstagramActivity(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authUrl = getIntent().getStringExtra("instagram_auth_url");
        webView = new WebView(InstagramActivity.this);
        setContentView(webView);
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage(getString(R.string.common_loading));
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Before Lollipop, CookieSyncManager must be created before CookieManager changes take
            // effect.
            CookieSyncManager.createInstance(this);
        }
        cookieManager.setAcceptCookie(true);
        // Removes all stored cookies, so the sign-in page opens without cookies left from an
        // earlier session.
        cookieManager.removeAllCookie();
        setupWebView();
    }


    /**
     * Custom WebViewClient for a WebView to catch onload event.
     */
    private class InstagramWebViewClient extends WebViewClient {
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Dismissal is skipped once the activity's state has been saved.
            if (progressDialog != null && progressDialog.isShowing() && !getSupportFragmentManager().isStateSaved()) {
                progressDialog.dismiss();
            }
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The dialog shows only for the sign-in URL itself, not for later redirects.
            if (url.equalsIgnoreCase(authUrl)) {
                progressDialog.show();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);

            AlertDialog.Builder builder = new AlertDialog.Builder(InstagramActivity.this);
            builder.setMessage(R.string.ssl_error);
            // The dialog's only button cancels the page load, closes the activity and reports a
            // cancelled login to the repository.
            builder.setNegativeButton("cancel", (dialog, which) -> {
                handler.cancel();
                progressDialog.dismiss();
                finish();
                instagramRepository.cancelLogin();
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
            Timber.d("shouldOverrideUrlLoading: url : %s", urlNewString);
            // Navigations that do not start with the callback prefix from the intent return false,
            // so the WebView loads them normally.
            if (urlNewString.startsWith(getIntent().getStringExtra("callback_url_key"))) {
                Timber.d("shouldOverrideUrlLoading: url : %s", urlNewString);
                String[] urlParts = urlNewString.split("=");
                progressDialog.dismiss();
                finish();
                // Example: "cb?code=abc#_" splits into ["cb?code", "abc#_"], so the code is "abc".
                // A URL with no "=", or whose first key is not "code", counts as a cancelled
                // login. In either case the activity has already finished, and returning true
                // stops the WebView from loading the callback.
                if (urlParts.length < 2 || !(urlParts[0].endsWith("?code") || urlParts[0].endsWith("&code"))) {
                    instagramRepository.cancelLogin();
                    return true;
                }
                //getting clean code
                String code = urlParts[1].replaceAll("#_","");
                instagramRepository.saveAccessCode(code);
                return true;
            }
            return false;
        }


    }
}
