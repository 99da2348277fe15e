package com.garrorix.garrorix.auth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.util.PasswordMaskWatcher;
import com.garrorix.garrorix.databinding.FragmentSignUpBinding;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.dialog.ChooserDialogFragment;
import com.garrorix.garrorix.dialog.DatePickerDialogFragment;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.presentation.dialog.privacy.PrivacyPolicyDialog;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import timber.log.Timber;

/**
 * Sign-up screen. It binds SignUpViewModel as the form and itself as the handler for dialogs, date
 * picking and the chooser.
 */
public class SignUpFragment extends BaseFragment implements MessageDialogFragment.MessageDialogListener,
                                                            DatePickerDialog.OnDateSetListener,
                                                            ChooserDialogFragment.OnChooserItemClickListener {

    @Inject
    SignUpViewModel viewModel;
    private FragmentSignUpBinding binding;

    private PasswordMaskWatcher passwordMaskWatcher;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The navigator is set before binding, so handlers fired by the first bind can already
        // navigate.
        viewModel.setNavigator(new Navigator(getActivity()));
        binding = FragmentSignUpBinding.inflate(inflater, container, false);
        // This callback is removed again in onDestroyView, so the binding does not hold it past
        // the view.
        binding.addOnRebindCallback(bindingCallback);
        binding.setFormViewModel(viewModel);
        binding.setCountryViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.dispose();
        // The watcher is created per view in onViewCreated, so it must be detached here to avoid
        // being added twice on the same input.
        binding.passwordInput.removeTextChangedListener(passwordMaskWatcher);
        binding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ToolbarActivity) getActivity()).enableHomeAsUp(2131231113);
        ((ToolbarActivity) getActivity()).setTitleRes(R.string.sign_up_sign_up);
        ((ToolbarActivity) getActivity()).setTitleGravity(getEdgeGravity());
        TextView subtitle = binding.subtitleView;
        // Underline the subtitle text
        subtitle.setPaintFlags(subtitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Observing with the view lifecycle ends the observer when the view is destroyed. The
        // posted value is ignored.
        viewModel.showPolicyDialog.observe(getViewLifecycleOwner(), this::onLoadingChanged);
        viewModel.reset();

        passwordMaskWatcher = new PasswordMaskWatcher(binding.passwordInput);
        binding.passwordInput.addTextChangedListener(passwordMaskWatcher);
        // Posting defers the focus change until after the current main-thread work, once the view
        // is attached.
        new Handler().post(this::focusDateField);
    }

    private void focusDateField() {
        binding.emailInput.requestFocus();
        binding.birthDateInput.setFocusable(true);
        binding.birthDateInput.setFocusableInTouchMode(true);
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        getHostActivity().getComponent().injectSignUpFragment(this);
    }

    @Override
    public void onMessageDialogConfirmed(final int requestCode) {

    }

    private void showErrorDialog(final String message) {
        MessageDialogFragment.
                newInstance(0, getString(R.string.common_error), message)
                .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        // Clearing the message stops the next rebind from showing the same dialog again.
        viewModel.errorMessage.set(null);
    }

    private void showNoConnectionDialog() {
        MessageDialogFragment.newInstance(0, null, getString(R.string.alert_noInternetConnection))
                .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        // Clearing the flag stops the next rebind from showing the dialog again.
        viewModel.networkError.set(null);
    }

    private void showLoading(final boolean show) {
        PrivacyPolicyDialog.newInstance(show)
                .show(getChildFragmentManager(), PrivacyPolicyDialog.class.getSimpleName());
    }

    /**
     * Expects a month abbreviation, a two-digit day and a four-digit year in the supported locale.
     * Returns null when parsing fails.
     */
    private Date parseDate(final String rawDate) {
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy", LocaleUtils.getSupportedLocale());
        Date date = null;
        try {
            date = format.parse(rawDate);
        } catch (ParseException e) {
            Timber.e(e);
        }
        return date;
    }

    /**
     * Runs on every change to any of these attributes. Each state that is set shows its dialog.
     */
    @BindingAdapter({"app:noConnectionMessage", "app:errorMessage", "app:inProgress", "app:handler"})
    public static void bindSignUpStates(View view, Boolean noConnection, final String errorMessage, Boolean inProgress, final SignUpFragment fragment) {
        if (!TextUtils.isEmpty(errorMessage)) {
            fragment.showErrorDialog(errorMessage);
        }
        if (noConnection != null && noConnection) {
            fragment.showNoConnectionDialog();
        }
        if (inProgress != null) {
            fragment.showProgress(inProgress);
        }
    }

    private void onLoadingChanged(final Boolean loading) {
        showLoading(false);
    }

    public void showDatePicker() {
        DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.newInstance();
        String rawDate = binding.birthDateInput.getText().toString().trim();
        Date parsedDate = TextUtils.isEmpty(rawDate) ? null : parseDate(rawDate);
        if (parsedDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);
            // Calendar.MONTH is zero-based and is passed to the picker unchanged.
            datePickerDialogFragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE));
        }
        datePickerDialogFragment.show(getChildFragmentManager(), DatePickerDialogFragment.class.getSimpleName());
    }

    @Override
    public void onChooserItemClick(int id, int itemId) {
        // Chooser item ids are 0 for opening the policy, 1 for going back, and 2 for accepting the
        // update and completing sign-up.
        switch (itemId) {
            case 0:
                viewModel.openAcceptPolicy();
                break;
            case 1:
                viewModel.goBack();
                break;
            case 2:
                viewModel.acceptPolicyUpdate();
                viewModel.completeSignUp();
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Picks from a picker that is not on screen are ignored.
        if (view.isShown()) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear, dayOfMonth);
            viewModel.onBirthDateSelected(binding.birthDateInput, calendar.getTime());
            // Applies the new date to the views at once, without waiting for the next frame.
            binding.executePendingBindings();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 31 is the result of the policy screen. Any result other than OK goes back.
        if (requestCode == 31) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.completeSignUp();
            } else {
                viewModel.goBack();
            }

        }
    }
}
