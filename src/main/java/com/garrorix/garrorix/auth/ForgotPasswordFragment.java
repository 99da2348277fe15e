/*
 * Hosts the forgot-password confirmation screen. It inflates a data binding, binds the injected
 * view model and the fragment itself, sets the toolbar title and back icon, and then has the view
 * model fill in the email description. Back navigation finishes the whole hosting activity through
 * the injected navigator.
 */
package com.garrorix.garrorix.auth;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.databinding.ForgotPassSentBinding;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import javax.inject.Inject;

public class ForgotPasswordFragment extends BaseFragment {

    private ForgotPassSentBinding binding;

    @Inject
    ForgotPasswordViewModel viewModel;
    @Inject
    Navigator navigator;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ForgotPassSentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setSecondaryViewModel(this);
        binding.addOnRebindCallback(bindingCallback);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup runs in onDestroy rather than onDestroyView, so the binding stays referenced
        // between those callbacks. executePendingBindings pushes the null variables to the views
        // at once.
        binding.removeOnRebindCallback(bindingCallback);
        binding.setSecondaryViewModel(null);
        binding.setViewModel(null);
        binding.executePendingBindings();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ToolbarActivity) getActivity()).enableHomeAsUp(R.drawable.chevron_left);
        ((ToolbarActivity) getActivity()).setTitleRes(R.string.sign_up_forgot_password_title);
        ((ToolbarActivity) getActivity()).setTitleGravity(Gravity.CENTER_HORIZONTAL);
        // Must follow injection, because the description reads the email from the view model's
        // argument bundle.
        viewModel.updateEmailDescription();
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void injectDependencies() {
        getHostActivity().getComponent().injectForgotPasswordFragment(this);
    }

    /**
     * Returning true tells the caller the back press was consumed.
     */
    public boolean onBackPressed() {
        goBack();
        return true;
    }

    public void goBack() {
        navigator.finishActivity();
    }
}
