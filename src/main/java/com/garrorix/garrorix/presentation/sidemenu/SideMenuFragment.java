package com.garrorix.garrorix.presentation.sidemenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.databinding.FragmentSideMenuBinding;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.presentation.main.SideMenuActivity;

import javax.inject.Inject;

/**
 * The drawer of the home screen: greeting, country and the menu entries of SideMenuViewModel.
 * The entries are rebuilt each time the drawer opens, so counts and sign-in state are current.
 */
public class SideMenuFragment extends BaseFragment {

    @Inject
    public SideMenuViewModel viewModel;

    private FragmentSideMenuBinding binding;

    private final DrawerLayout.DrawerListener drawerListener = new DrawerLayout.SimpleDrawerListener() {
        @Override
        public void onDrawerOpened(@NonNull View drawerView) {
            viewModel.refreshMenu();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSideMenuBinding.inflate(inflater, container, false);
        binding.addOnRebindCallback(bindingCallback);
        // The adapter is set before the view model, so the first entries find it.
        binding.menuList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.menuList.setAdapter(new HeaderFooterAdapter<>(null, new MenuItemViewModel(viewModel)));
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.setNavigator(new Navigator(getActivity()));
        viewModel.subscribeStreams();
    }

    /** The drawer exists only once the activity is created, so it is joined here, not earlier. */
    @Override
    public void onStart() {
        super.onStart();
        ((SideMenuActivity) getActivity()).addDrawerListener(drawerListener);
    }

    @Override
    public void onStop() {
        ((SideMenuActivity) getActivity()).removeDrawerListener(drawerListener);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.removeOnRebindCallback(bindingCallback);
        viewModel.release();
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        getHostActivity().getComponent().injectSideMenuFragment(this);
    }
}
