/*
 * Contact-us screen that binds itself and an injected SupportViewModel into ContactUsBinding, sets
 * up the host toolbar, and asks the view model to load departments. setupBindings injects the view
 * model through the host activity's component, and onDestroyView undoes everything onCreateView
 * attached.
 */
package com.garrorix.garrorix.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.databinding.ContactUsBinding;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import javax.inject.Inject;

public class ContactUsFragment extends BaseFragment {
    @Inject
    public SupportViewModel contactViewModel;
    private ContactUsBinding binding;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is not attached to the container; the returned root is added by the
        // framework.
        binding = ContactUsBinding.inflate(inflater, container, false);
        binding.setContactItemViewModel(this);
        binding.setContactUsViewModel(contactViewModel);
        binding.addOnRebindCallback(bindingCallback);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The rebind callback and both variables are cleared before the binding reference is
        // dropped, so getBinding returns null once the view is destroyed.
        binding.removeOnRebindCallback(bindingCallback);
        binding.setContactUsViewModel(null);
        binding.setContactItemViewModel(null);
        binding = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ToolbarActivity) getActivity()).setTitleGravity(getEdgeGravity());
        ((ToolbarActivity) getActivity()).enableHomeAsUp(R.drawable.ic_arrow_back_black_24dp);
        ((ToolbarActivity) getActivity()).setTitleRes(R.string.contact_us_title);
        // Runs after the toolbar setup, so departments start loading once the view exists.
        contactViewModel.loadDepartment();
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        // The host component fills contactViewModel; this must happen before onCreateView reads
        // the field.
        getHostActivity().getComponent().injectContactUsFragment(this);
    }
}
