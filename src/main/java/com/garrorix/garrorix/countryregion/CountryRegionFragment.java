/*
 * Fragment that binds an injected LocaleViewModel to the FragmentLocaleBinding layout, sets up the
 * host toolbar, and then asks the view model to observe the locale. The viewModel field is filled
 * through setupBindings by the activity component. It has to be set before onCreateView runs,
 * because that method hands it to the binding. The binding is created in onCreateView and is
 * detached from the view model again in onDestroyView.
 */
package com.garrorix.garrorix.countryregion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.databinding.FragmentLocaleBinding;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import javax.inject.Inject;

public class CountryRegionFragment extends BaseFragment
{
    @Inject
    LocaleViewModel viewModel;
    FragmentLocaleBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager itself adds the returned root view to
        // the container.
        binding = FragmentLocaleBinding.inflate(inflater, container, false);
        binding.addOnRebindCallback(bindingCallback);
        binding.setModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The fragment keeps the view model longer than this view, so clearing the model detaches
        // the destroyed layout from it.
        binding.setModel(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        ((ToolbarActivity)getActivity()).setTitleGravity(getEdgeGravity());
        ((ToolbarActivity)getActivity()).setTitleRes(R.string.change_country_region_and_language);
        ((ToolbarActivity)getActivity()).enableHomeAsUp(R.drawable.ic_back);

        // This runs after the toolbar is configured and runs again each time the view is
        // recreated, for example when the fragment returns from the back stack.
        viewModel.observeLocale();
    }

    @Override
    protected ViewDataBinding getBinding()
    {
        return binding;
    }

    @Override
    protected void setupBindings()
    {
        // The activity component sets the viewModel field through
        // CountryRegionFragmentMembersInjector.
        getHostActivity().getComponent().injectCountryRegionFragment(this);
    }
}
