/*
 * Runs the password-recovery screen: it shows the injected presenter's form and relays the
 * presenter's state changes to navigation, a progress indicator and an error dialog. setupBindings
 * injects viewModel and navigator through the host activity's component, and onCreateView
 * dereferences both, so injection has to happen first. onCreateView registers three property
 * callbacks on the presenter's recovered, loading and errorMessage fields. onDestroyView removes
 * those same instances, disposes the presenter and clears the binding. Binding this fragment as
 * formModel lets the layout reach requestPasswordReset, which starts the presenter's request.
 */
package com.garrorix.garrorix.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.KeyboardUtils;
import com.garrorix.garrorix.databinding.PasswordRecoveryBinding;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import javax.inject.Inject;

public class PasswordRecoveryFragment extends BaseFragment implements MessageDialogFragment.MessageDialogListener {

	private PasswordRecoveryBinding binding;

	/**
	 * Both fields are written by PasswordRecoveryFragmentMembersInjector and stay null until
	 * setupBindings has run the injection.
	 */
	@Inject ForgotPasswordPresenter viewModel;
	@Inject Navigator navigator;

	/**
	 * The callbacks are kept in fields so that onDestroyView can remove exactly the instances that
	 * onCreateView registered.
	 */
	private RecoverySentListener recoveryListener;
	private LoadingListener loadingListener;
	private ErrorListener errorListener;

	@Override
	public void onMessageDialogConfirmed(int requestCode) {
		// Any request code closes the whole activity; the error dialog is the only dialog shown
		// here, and it is opened with request code 0.
		navigator.finishActivity();
	}

	/**
	 * Fires on every change of recovered, whatever the new value is; it hands the entered email to
	 * the confirmation screen and then finishes this activity.
	 */
	private class RecoverySentListener extends Observable.OnPropertyChangedCallback {
		@Override
		public void onPropertyChanged(Observable sender, int propertyId) {
			Navigator.Destination recoverySentPage = Navigator.Destination.PasswordRecoverySent;
			Bundle bundle = new Bundle();
			bundle.putString("email", viewModel.email.get());
			recoverySentPage.setExtras(bundle);

			navigator.openScreen(recoverySentPage);
			navigator.finishActivity();
		}
	}

	private class LoadingListener extends Observable.OnPropertyChangedCallback {
		@Override
		public void onPropertyChanged(Observable sender, int propertyId) {
			showProgress(viewModel.loading.get());
		}
	}

	private class ErrorListener extends Observable.OnPropertyChangedCallback {
		@Override
		public void onPropertyChanged(Observable sender, int propertyId) {
			// A null or empty message is skipped, so clearing errorMessage never opens an empty
			// dialog.
			if (!TextUtils.isEmpty(viewModel.errorMessage.get())) {
				// Showing the dialog through the child fragment manager routes its confirmation
				// back to onMessageDialogConfirmed on this fragment.
				MessageDialogFragment.newInstance(
					0,
					getString(R.string.common_error),
					viewModel.errorMessage.get())
					.show(
						getChildFragmentManager(),
						MessageDialogFragment.class.getSimpleName()
					);
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(
		LayoutInflater inflater, @Nullable ViewGroup container,
		@Nullable Bundle savedInstanceState
	) {
		binding = PasswordRecoveryBinding.inflate(inflater, container, false);
		binding.setFormState(viewModel);
		binding.setFormModel(this);
		binding.addOnRebindCallback(bindingCallback);

		recoveryListener = new RecoverySentListener();
		loadingListener = new LoadingListener();
		errorListener = new ErrorListener();

		viewModel.recovered.addOnPropertyChangedCallback(recoveryListener);
		viewModel.loading.addOnPropertyChangedCallback(loadingListener);
		viewModel.errorMessage.addOnPropertyChangedCallback(errorListener);

		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		viewModel.dispose();
		// The inner callbacks hold a reference to this fragment, so without removal the presenter
		// would keep the destroyed view's fragment reachable.
		viewModel.recovered.removeOnPropertyChangedCallback(recoveryListener);
		viewModel.loading.removeOnPropertyChangedCallback(loadingListener);
		viewModel.errorMessage.removeOnPropertyChangedCallback(errorListener);
		binding.removeOnRebindCallback(bindingCallback);
		binding.setFormModel(null);
		binding.setFormState(null);
		// Pushes the null variables into the layout right away, so the views stop referring to the
		// presenter and this fragment.
		binding.executePendingBindings();
	}

	@Override
	public void onStart() {
		super.onStart();
		KeyboardUtils.hideKeyboard(getContext());
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((ToolbarActivity) getActivity()).setNavigationIcon(R.drawable.chevron_left);
		((ToolbarActivity) getActivity()).setToolbarTitle(R.string.sign_up_forgot_password_title);
		((ToolbarActivity) getActivity()).setToolbarMode(1);

		// The email is cleared every time a view is created, so a recreated view starts with an
		// empty field.
		viewModel.clearEmail();
	}

	@Override
	protected ViewDataBinding getBinding() {
		return binding;
	}

	@Override
	protected void setupBindings() {
		getHostActivity().getComponent().injectPasswordRecoveryFragment(this);
	}

	public void requestPasswordReset() {
		// The keyboard is hidden before the request starts, so it does not cover the progress
		// indicator or the error dialog.
		KeyboardUtils.hideKeyboardFrom(getView());
		viewModel.recoverPassword();
	}
}
