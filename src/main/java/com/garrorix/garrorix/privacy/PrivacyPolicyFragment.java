/*
 * Shows the privacy policy in a WebView inside a ScrollView and reacts to the PolicyViewModel's
 * observables. When a page finishes loading, the WebView client sets agreed in the view model.
 * Scrolling drives the toolbar banner's alpha through CategoryBannerAnimator. Three callbacks,
 * added in onCreateView and removed in onDestroy, react to the view model: a policy change calls
 * onCancel, a user update sets RESULT_OK and calls onDismiss, and the updating flag shows or hides
 * a non-cancelable progress dialog. The host activity must be a ToolbarActivity.
 */
package com.garrorix.garrorix.privacy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.util.CategoryBannerAnimator;
import com.garrorix.garrorix.databinding.AcceptPolicyBinding;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.dialog.ProgressDialogFragment;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import javax.inject.Inject;

public class PrivacyPolicyFragment extends BaseFragment {

    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    @Inject
    PolicyViewModel viewModel;
    private UrlChangedCallback urlChangeCallback;
    private ProgressDialogFragment consentDialog;
    private ResultCallback pageReadyCallback;
    private CategoryBannerAnimator bannerAnimator;
    private ConsentStateCallback consentCallback;
    private AcceptPolicyBinding binding;
    private ScrollView scrollView;

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(final WebView webView) {
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                // onPageFinished can fire for every page the view loads, redirects included, and
                // each time sets agreed to true.
                viewModel.getAgreed().set(true);
            }
        });

        // Cache and history are cleared before loading, so the policy page is fetched again
        // instead of being served from an earlier copy.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        // Overview mode together with a wide viewport zooms the page out to fit the view width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    private void syncScrollPosition() {
        // Both fields are set only in onViewCreated, so a scroll event that comes earlier is
        // ignored.
        if (bannerAnimator != null && scrollView != null) {
            bannerAnimator.updateBannerAlpha(scrollView.getScrollY(), binding.divider);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        this.binding = AcceptPolicyBinding.inflate(inflater, container, false);
        // The view model is read here, so injection through setupBindings must already have
        // happened.
        this.binding.setViewModel(this.viewModel);
        this.configureWebView(this.binding.webView);
        urlChangeCallback = new UrlChangedCallback();
        pageReadyCallback = new ResultCallback();
        consentCallback = new ConsentStateCallback();
        // These registrations are removed in onDestroy.
        viewModel.getPolicyChanged().addOnPropertyChangedCallback(urlChangeCallback);
        viewModel.getUserUpdated().addOnPropertyChangedCallback(pageReadyCallback);
        viewModel.getUpdating().addOnPropertyChangedCallback(consentCallback);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        viewModel.getPolicyChanged().removeOnPropertyChangedCallback(urlChangeCallback);
        viewModel.getUserUpdated().removeOnPropertyChangedCallback(pageReadyCallback);
        viewModel.getUpdating().removeOnPropertyChangedCallback(consentCallback);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        ((ToolbarActivity)getActivity()).setTitleRes(R.string.about_privacy_title);
        ((ToolbarActivity)getActivity()).setTitleGravity(getEdgeGravity());
        ((ToolbarActivity)getActivity()).disableHomeAsUp();
        this.scrollView = binding.scrollView;
        this.bannerAnimator = new CategoryBannerAnimator((ToolbarActivity)getActivity());
        scrollListener = () -> syncScrollPosition();
        this.scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after the binding, WebView setup and callbacks are in place.
        viewModel.loadPolicyText();
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        this.getHostActivity().getComponent().injectPrivacyPolicyFragment(this);
    }

    /**
     * One dialog instance is reused: repeated show requests show it only when it is not already
     * showing, and a hide request dismisses it if it exists. cancellable takes effect only the
     * first time, when the dialog is created.
     */
    @Override
    public void showProgressDialog(final boolean show, final boolean cancellable) {
        if (show) {
            if (consentDialog == null) {
                consentDialog = ProgressDialogFragment.newProcessingInstance(cancellable);
            }

            if (!consentDialog.isProgressShowing()) {
                consentDialog.show(getHostActivity().getSupportFragmentManager(), ProgressDialogFragment.class.getSimpleName());
            }
        } else {
            if (consentDialog != null) {
                consentDialog.dismiss();
            }
        }
    }

    /**
     * On a user update, the activity result is set to RESULT_OK before the view model is told to
     * dismiss.
     */
    private class ResultCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(final Observable sender, final int propertyId) {
            getActivity().setResult(Activity.RESULT_OK);
            viewModel.onDismiss();
        }
    }

    private class ConsentStateCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(final Observable sender, final int propertyId) {
            // Reads the current value instead of relying on the property id, so the dialog follows
            // the latest state. It is always non-cancelable.
            boolean busy = viewModel.getUpdating().get();
            showProgressDialog(busy, false);
        }
    }

    /**
     * Any change of the policy-changed observable makes the view model cancel.
     */
    private class UrlChangedCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(final Observable sender, final int propertyId) {
            viewModel.onCancel();
        }
    }
}
