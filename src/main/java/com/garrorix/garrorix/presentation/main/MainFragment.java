/*
 * Shows the main page list and reports errors as dialogs. onCreateView inflates the binding, hands
 * the injected MainViewModel to it and puts a MainPageAdapter on a vertical list, so setupBindings
 * must have injected the view model first. onViewCreated observes the view model's error and
 * connectivity LiveData and shows a MessageDialogFragment for each. Confirming that dialog
 * finishes the task. The same view model also serves as the cart view model behind the toolbar
 * cart icon.
 */
package com.garrorix.garrorix.presentation.main;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.util.CartIconFactory;
import com.garrorix.garrorix.util.ContextHolder;
import com.garrorix.garrorix.util.AppContextHolder;
import com.garrorix.garrorix.databinding.FragmentCategoryListBinding;
import com.garrorix.garrorix.presentation.items.CartMenuFragment;
import com.garrorix.garrorix.presentation.items.CategoryNavViewModel;
import com.garrorix.garrorix.dialog.MessageDialogFragment;

import javax.inject.Inject;

public class MainFragment extends CartMenuFragment implements MessageDialogFragment.MessageDialogListener {

    @SuppressWarnings("WeakerAccess")
    @Inject
    protected MainViewModel viewModel;
    @SuppressWarnings("WeakerAccess")
    @Inject
    protected ContextHolder contextHolder;
    @Inject
    protected AppContextHolder appContextHolder;

    private FragmentCategoryListBinding binding;
    private MainPageAdapter adapter;

    /**
     * The message is cleared before the checks. Because postValue delivers later, the observer
     * then receives null and returns at the guard below, so a message is shown once and not again
     * when the view is recreated.
     */
    private void showError(String errorMessage) {
        viewModel.getErrorMessage().postValue(null);
        // Without isAdded, the child fragment manager would be used while the fragment is
        // detached.
        if (errorMessage == null || !isAdded())
            return;
        // Both dialogs use request code 0, and onMessageDialogConfirmed ignores the code, so
        // confirming either dialog ends the task.
        MessageDialogFragment.newInstance(0,
                getString(R.string.common_error),
                errorMessage)
                .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
    }

    /**
     * The Boolean is never read, so every emission, true or false, opens the no-internet dialog.
     */
    private void onNoInternetChanged(Boolean isOffline) {
        showNoInternetDialog();
    }

    private void showNoInternetDialog() {
        MessageDialogFragment.newInstance(0, null, getString(R.string.alert_noInternetConnection))
                .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
    }


    @Override
    public void onMessageDialogConfirmed(int requestCode) {
        viewModel.getAppNavigator().finishTask();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCategoryListBinding.inflate(inflater, container, false);
        // The same callback is removed in onDestroyView, so it must be added exactly once per
        // created view.
        binding.addOnRebindCallback(bindingCallback);
        binding.setMainViewModel(viewModel);
        adapter = new MainPageAdapter(viewModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());


        // The fragment itself is bound as the filter view model.
        binding.setFilterViewModel(this);
        binding.recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unhooks the callback, clears all four binding variables and drops the binding. The
        // fragment outlives its view, so this keeps it from holding the destroyed view hierarchy.
        binding.removeOnRebindCallback(bindingCallback);
        binding.setMainViewModel(null);
        binding.setCategoryViewModel(null);
        binding.setProductListViewModel(null);
        binding.setFilterViewModel(null);
        binding = null;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the background records another view.
        viewModel.trackCategoryViewed();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both observers are tied to the view's lifecycle, so they stop with onDestroyView and are
        // not doubled when the view is created again.
        viewModel.getErrorMessage()
                .observe(getViewLifecycleOwner(),
                        this::showError);
        viewModel.getMldNoConnection()
                .observe(getViewLifecycleOwner(),
                        this::onNoInternetChanged);
    }


    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        // viewModel, contextHolder and appContextHolder stay null until this injection runs.
        getHostActivity().getComponent()
                .injectMainFragment(this);
    }

    @Override
    protected Drawable getCartIcon() {
        // Reads the cart count when called and picks the blue icon variant for that count.
        return CartIconFactory.getBlueCartIcon(getContext(), getCartViewModel().getCartCount().get());
    }

    @Override
    protected CategoryNavViewModel getCartViewModel() {
        return viewModel;
    }
}
