/*
 * Shows a low-resolution screen bound to an injected IconToggleViewModel. setupBindings injects
 * the presenter through the host's component, and onCreateView binds it to the inflated layout.
 * onViewCreated then sets up the host's toolbar, which requires a ToolbarActivity host, and
 * refreshes the presenter.
 */
package com.garrorix.garrorix.i.d.lowres;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.databinding.LowResolutionBinding;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import javax.inject.Inject;

public class LowResolutionFragment extends BaseFragment {

    private LowResolutionBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LowResolutionBinding.inflate(inflater, container, false);
        binding.setViewModel(presenter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the view model and dropping the binding keeps nothing from the destroyed view
        // alive; getBinding returns null afterwards.
        binding.setViewModel(null);
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ToolbarActivity) getHostActivity()).enableHomeAsUp(R.drawable.ic_back);
        ((ToolbarActivity) getHostActivity()).setTitleGravity(Gravity.START);
        ((ToolbarActivity) getHostActivity()).setTitleRes(R.string.low_resolution_title);

        presenter.refresh();
    }

    @Inject
    IconToggleViewModel presenter;

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        // Fills presenter. onCreateView reads it, so injection must have run first.
        getHostActivity().getComponent().injectLowResolution(this);
    }
}
