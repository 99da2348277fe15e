/*
 * Base class for the app's fragments: onCreate runs dependency setup and binding setup, each
 * resume flushes pending data bindings and asks MoEngage to show an in-app message, and one
 * progress dialog is kept in the child fragment manager. The started flag is set in onStart and
 * cleared in onStop, and it gates showProgressDialog, so the dialog is shown or dismissed only
 * while the fragment is started. onDestroyView dismisses a dialog that is still showing.
 * PropertyCallback maps property changes to isLoading, and BindingCallback lets a rebind run only
 * while the fragment is resumed.
 */
package com.garrorix.garrorix.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.moengage.inapp.MoEInAppHelper;
import com.garrorix.garrorix.dialog.ProgressDialogFragment;
import com.garrorix.garrorix.ui.activity.BaseActivity;
import com.garrorix.garrorix.util.LocaleUtils;

public abstract class BaseFragment extends Fragment {

    protected BindingCallback bindingCallback;
    protected PropertyCallback propertyCallback;
    private ProgressDialogFragment progressDialog;
    private boolean started;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before injectDependencies and setupBindings run, so it is already non-null
        // inside both hooks.
        bindingCallback = new BindingCallback();
        injectDependencies();
        setupBindings();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressDialog != null && progressDialog.isProgressShowing()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getBinding may be null before a subclass has inflated its binding, so the flush is
        // skipped then; otherwise pending binding changes reach the views before the fragment is
        // shown.
        if (getBinding() != null) {
            getBinding().executePendingBindings();
        }
        MoEInAppHelper.getInstance().showInApp(getContext());
    }

    /**
     * Fragments that are not injected from setupBindings ask the host activity's component here,
     * just before it; those fragments set up their bindings in their own callbacks.
     */
    protected void injectDependencies() {
    }

    protected void setupBindings() {
    }

    protected abstract ViewDataBinding getBinding();

    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
    }

    protected BaseActivity getHostActivity() {
        return (BaseActivity) getActivity();
    }

    // Edge gravity that respects right-to-left layouts.
    @SuppressLint("RtlHardcoded")
    protected int getEdgeGravity() {
        return LocaleUtils.isRtl(getContext()) ? Gravity.RIGHT : Gravity.LEFT;
    }

    public void showProgress(boolean show) {
        showProgressDialog(show, false);
    }

    public void showProgressDialog(boolean show, boolean locked) {
        // Outside onStart and onStop the call is ignored in both directions, so a hide request
        // made while stopped leaves the dialog as it is.
        if (!started) return;
        if (show) {
            // Created lazily and then reused, so the locked flag only matters on the first call
            // that creates it; later calls keep that instance's setting.
            if (progressDialog == null) {
                progressDialog = ProgressDialogFragment.newProcessingInstance(locked);
            }
            // Both checks stop the same instance from being shown twice, for example when
            // show(true) arrives again before the first show transaction has committed.
            if (!progressDialog.isProgressShowing() && !progressDialog.isAdded()) {
                progressDialog.show(getChildFragmentManager(),
                                    ProgressDialogFragment.class.getSimpleName());
            }
        } else if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    public boolean isProgressLocked() {
        return false;
    }

    protected boolean isLoading() {
        return false;
    }

    public class PropertyCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Each property change re-reads isLoading, so with the default of false it only ever
            // hides the dialog.
            showProgress(isLoading());
        }
    }

    private class BindingCallback extends OnRebindCallback {

        @Override
        public boolean onPreBind(ViewDataBinding binding) {
            // Returning false cancels the binding pass while the fragment is not resumed, so views
            // are not updated until pending bindings are executed, as onResume does.
            return BaseFragment.this.isResumed();
        }
    }

}
