/*
 * Shows a data-bound screen whose layout gets the injected view model and the fragment itself as
 * binding variables. When the bound no-connection flag becomes true, the binding adapter calls
 * back into the fragment, which shows a message dialog and resets the flag. onViewCreated sets up
 * the toolbar through the host activity and then starts the view model. onDestroyView undoes the
 * binding setup from onCreateView.
 */
package com.garrorix.garrorix.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.databinding.FragmentAboutUsBinding;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import javax.inject.Inject;

public class AboutFragment extends BaseFragment implements MessageDialogFragment.MessageDialogListener {

    private FragmentAboutUsBinding binding;

    @Inject
    AboutViewModel viewModel;
    @Inject
    AnalyticsManager analytics;

    /**
     * Data binding calls this when either attribute changes; a null or false flag does nothing, so
     * only true opens the dialog.
     */
    @BindingAdapter({"app:noConnectionMessage", "app:handler"})
    public static void bindNoConnection(View view, Boolean noConnectionMessage, AboutFragment handler) {
        if (noConnectionMessage != null && noConnectionMessage) {
            handler.showNoConnectionDialog();
        }
    }

    private void showNoConnectionDialog() {
        MessageDialogFragment.newInstance(0, null, getString(R.string.alert_noInternetConnection))
                .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        // Setting the flag back to null means the next binding pass sees a non-true value, so one
        // signal shows the dialog only once.
        viewModel.getNoInternet().set(null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentAboutUsBinding.inflate(inflater, container, false);
        binding.setAboutViewModel(viewModel);
        // The fragment itself becomes a binding variable, so layout expressions can reach its
        // public members.
        binding.setVersionViewModel(this);
        binding.addOnRebindCallback(bindingCallback);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the callback and variables, then dropping the field, stops the binding from
        // holding the view model and fragment after the view is gone.
        binding.removeOnRebindCallback(bindingCallback);
        binding.setAboutViewModel(null);
        binding.setVersionViewModel(null);
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected ViewDataBinding getBinding() {
        // Returns null between onDestroyView and the next onCreateView.
        return binding;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Each cast assumes the host is a ToolbarActivity; any other host throws
        // ClassCastException.
        super.onViewCreated(view, savedInstanceState);
        ((ToolbarActivity) getActivity()).setTitleGravity(getEdgeGravity());
        ((ToolbarActivity) getActivity()).enableHomeAsUp(R.drawable.ic_home_as_up_back);
        ((ToolbarActivity) getActivity()).hideTitle();
        ((ToolbarActivity) getActivity()).setToolbarColor(R.color.white);
        // Runs after toolbar setup, once per view creation.
        viewModel.init();
    }

    @Override
    protected void injectDependencies() {

        // Fills viewModel and analytics from the host activity's component.
        getHostActivity().getComponent().injectAboutFragment(this);

    }

    /**
     * Confirming the no-connection dialog requires no action.
     */
    @Override

    public void onMessageDialogConfirmed(int dialogId) {
    }
}
