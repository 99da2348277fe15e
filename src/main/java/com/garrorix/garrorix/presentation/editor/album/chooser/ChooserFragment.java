/*
 * Shows the album-type chooser screen. It inflates a data-binding layout, hands it the injected
 * view model, sets the toolbar title, and asks the view model to load previews once the view
 * exists. The view model arrives through setupBindings, which asks the host activity's component
 * to inject this fragment; onCreateView and onViewCreated both read it.
 */
package com.garrorix.garrorix.presentation.editor.album.chooser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.databinding.FragmentAlbumSelectorBinding;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import javax.inject.Inject;

public class ChooserFragment extends BaseFragment {

    private FragmentAlbumSelectorBinding binding;

    @Inject
    AlbumTypeSelectorViewModel presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAlbumSelectorBinding.inflate(inflater, container, false);

        // Added here and removed in onDestroyView, so each created view holds the callback only
        // while it exists.
        binding.addOnRebindCallback(bindingCallback);

        binding.setViewModel(presenter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ToolbarActivity) getActivity()).setTitleRes(R.string.photobook_chooser_title);
        presenter.loadPreviews();
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        getHostActivity().getComponent().injectChooserFragment(this);
    }
}
