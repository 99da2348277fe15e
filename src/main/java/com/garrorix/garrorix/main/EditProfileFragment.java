/*
 * Shows the profile editing screen and connects it to the injected EditProfileViewModel. The
 * layout binding receives both the view model and this fragment. onCreateView registers callbacks
 * on the view model's observables, and onDestroyView removes those same instances. From then on
 * the view model's flags drive the UI: hasChanges or emailChanged enable the save menu item,
 * saveSucceeded shows a success dialog whose confirmation finishes the activity, and errorMessage
 * shows an error dialog. The fragment opens the birth date picker and the photo source chooser and
 * passes their results back to the view model, and onViewCreated starts the profile load through
 * viewModel.refresh().
 */
package com.garrorix.garrorix.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.util.DateUtils;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.dialog.ChooserDialogFragment;
import com.garrorix.garrorix.dialog.DatePickerDialogFragment;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.databinding.EditProfileBinding;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * Receives results from three kinds of child dialog: the date picker, the message dialogs and the
 * avatar source chooser, each shown on the child fragment manager.
 */
public class EditProfileFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener, MessageDialogFragment.MessageDialogListener, ChooserDialogFragment.OnChooserItemClickListener {

    /**
     * Assigned by EditProfileFragment_MembersInjector when setupBindings runs the component's
     * injectEditProfileFragment.
     */
    @Inject
    EditProfileViewModel viewModel;
    /**
     * These callbacks are kept in fields so onDestroyView can remove the exact instances that
     * onCreateView registered.
     */
    private ErrorObserver errorObserver;
    private SaveButtonCallback saveButtonCallback;
    private SaveSuccessCallback saveSuccessCallback;
    /**
     * Null until onCreateOptionsMenu runs; SaveButtonCallback checks for that before touching it.
     */
    private MenuItem saveMenuItem;
    private EditProfileBinding binding;

    /**
     * Fires on any change to viewModel.saveSucceeded. The dialog uses request id 1, which
     * onMessageDialogConfirmed maps to finishing the activity.
     */
    private class SaveSuccessCallback extends Observable.OnPropertyChangedCallback {

        @Override public void onPropertyChanged(Observable observable, int i) {
            MessageDialogFragment
                    .newInstance(1, getString(R.string.common_success), getString(R.string.profile_save_is_a_success))
                    .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        }
    }

    public EditProfileFragment() {

    }

    /**
     * The picker's initial date is always 13 years before now, e.g. today's day and month 13 years
     * back. If the birth date label already has text, that text is parsed with the pattern "MMMM
     * dd, yyyy" and the picker is moved to its year, zero-based month and day.
     */
    public void openBirthDatePicker() {
        DatePickerDialogFragment fragment = DatePickerDialogFragment.newInstance();
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, -13);
        fragment.setInitialDate(new Date(maxDate.getTimeInMillis()));
        String birthDateText = binding.label.getText().toString().trim();
        if (!TextUtils.isEmpty(birthDateText)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.parseDate(birthDateText, "MMMM dd, yyyy"));
            fragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        fragment.show(getChildFragmentManager(), DatePickerDialogFragment.class.getSimpleName());
    }

    @Override
    public void onChooserItemClick(int requestId, int buttonId) {
        // Passes the chooser's button index on unchanged; the view model decides between removing
        // the avatar and picking a new image.
        viewModel.onAvatarSourceSelected(buttonId);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Ignores date callbacks whose picker view is not showing.
        if (view.isShown()) {
            Calendar calendar = Calendar.getInstance();
            // Calendar.set keeps the current time of day, so the stored Date carries the hours and
            // minutes of the moment of picking.
            calendar.set(year, month, dayOfMonth);
            viewModel.setBirthDate(calendar.getTime());
        }
    }

    @Override public void onMessageDialogConfirmed(int requestId) {
        // Only request id 1, the save success dialog, finishes the activity; the error dialog uses
        // id 0, so confirming it keeps the screen open.
        switch (requestId) {
            case 1:
                getActivity().finish();
                break;
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
        saveMenuItem = menu.findItem(R.id.menu_save);
        // Save stays disabled until SaveButtonCallback sees hasChanges or emailChanged turn true.
        saveMenuItem.setEnabled(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = EditProfileBinding.inflate(inflater, container, false);
        // bindingCallback and propertyCallback are inherited fields; onDestroyView hands both
        // back.
        binding.addOnRebindCallback(bindingCallback);
        binding.setUserProfile(viewModel);
        binding.setFragment(this);
        saveSuccessCallback = new SaveSuccessCallback();
        propertyCallback = new PropertyCallback();
        errorObserver = new ErrorObserver();
        saveButtonCallback = new SaveButtonCallback();

        // One SaveButtonCallback watches both hasChanges and emailChanged, because the save button
        // depends on either flag.
        viewModel.saveSucceeded.addOnPropertyChangedCallback(saveSuccessCallback);
        viewModel.isLoading.addOnPropertyChangedCallback(propertyCallback);
        viewModel.hasChanges.addOnPropertyChangedCallback(saveButtonCallback);
        viewModel.emailChanged.addOnPropertyChangedCallback(saveButtonCallback);
        // errorMessage is observed with the activity as lifecycle owner, so the observer would
        // outlive this view; onDestroyView removes it explicitly.
        viewModel.errorMessage.observe(getActivity(), errorObserver);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending loads, saves and avatar listening are unsubscribed so their results no longer
        // reach this fragment's dialogs and menu.
        viewModel.cancelRequests();
        viewModel.saveSucceeded.removeOnPropertyChangedCallback(saveSuccessCallback);
        viewModel.isLoading.removeOnPropertyChangedCallback(propertyCallback);
        viewModel.hasChanges.removeOnPropertyChangedCallback(saveButtonCallback);
        viewModel.emailChanged.removeOnPropertyChangedCallback(saveButtonCallback);
        viewModel.errorMessage.removeObserver(errorObserver);
        binding.removeOnRebindCallback(bindingCallback);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // Saving happens only through this menu item; the view model validates the form first
            // and may post an error instead.
            viewModel.onSaveClicked();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked and the save item does not
        // appear.
        setHasOptionsMenu(true);
        ((ToolbarActivity) getActivity()).setTitleRes(R.string.edit_profile_title);
        ((ToolbarActivity) getActivity()).setTitleGravity(getEdgeGravity());
        ((ToolbarActivity) getActivity()).enableHomeAsUp(R.drawable.ic_close_black_vector);
        // ADJUST_RESIZE shrinks the window when the keyboard opens instead of panning it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Starts the profile load and avatar path listening; loaded values reach the layout
        // through the bound view model.
        viewModel.refresh();

    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        // viewModel stays null until this injection runs, and onCreateView reads it.
        getHostActivity().getComponent().injectEditProfileFragment(this);
    }

    @Override
    protected boolean isLoading() {
        return viewModel.isLoading.get();
    }

    public void showPhotoSourceDialog() {
        // The chooser's items come from R.array.avatar_source_list; the chosen index comes back
        // through onChooserItemClick.
        ChooserDialogFragment.newInstanceWithDefaultId(getString(R.string.common_pick_photo_from), R.array.avatar_source_list)
                .show(getChildFragmentManager(), ChooserDialogFragment.class.getSimpleName());
    }

    /**
     * Called from the layout; only gaining focus opens the picker, so losing focus does nothing.
     */
    public void onBirthDateFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            openBirthDatePicker();
        }
    }

    /**
     * Reads the current LiveData value rather than the argument. Null or empty messages show
     * nothing; any other message shows an error dialog with request id 0.
     */
    private class ErrorObserver implements Observer<String> {

        @Override public void onChanged(@Nullable String errorMessage) {
            if (!TextUtils.isEmpty(viewModel.errorMessage.getValue())) {
                MessageDialogFragment
                        .newInstance(0, getString(R.string.common_error), viewModel.errorMessage.getValue())
                        .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
            }
        }
    }

    /**
     * Recomputes the enabled state from both flags on every change, so clearing one flag leaves
     * save enabled while the other is still true.
     */
    private class SaveButtonCallback extends Observable.OnPropertyChangedCallback {

        @Override public void onPropertyChanged(Observable observable, int i) {
            if (saveMenuItem != null) {
                boolean enabled = viewModel.hasChanges.get() || viewModel.emailChanged.get();
                // runOnUiThread keeps the menu update on the UI thread, whichever thread changed
                // the property.
                getActivity().runOnUiThread(() -> setSaveEnabled(enabled));
            }
        }

        private void setSaveEnabled(boolean enabled) {
            saveMenuItem.setEnabled(enabled);
        }
    }

}
