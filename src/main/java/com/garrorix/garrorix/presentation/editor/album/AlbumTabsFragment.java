/*
 * Sets the screen orientation from the selected editor tab and keeps the current tab across state
 * saving. The Preview tab allows any orientation and the Edit tab locks portrait. The tab is saved
 * as a Serializable under CURRENT_TAB_EXTRA and restored after the base class restores the view
 * state, only when the key is present.
 */
package com.garrorix.garrorix.presentation.editor.album;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.editor.BaseEditorFragment;
import com.garrorix.garrorix.editor.EditorTabCallbacks;

import timber.log.Timber;

public class AlbumTabsFragment extends BaseEditorFragment<AlbumEditorTabsViewModel> {

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        // Tab values other than Preview and Edit leave the requested orientation unchanged.
        switch (viewModel.getCurrentTab()) {
            case Preview:
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                break;
            case Edit:
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }

    @Override
    protected void injectDependencies() {
        getHostActivity().getComponent().injectAlbumTabsFragment(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Timber.d("onSaveInstanceState");

        outState.putSerializable("CURRENT_TAB_EXTRA", viewModel.getCurrentTab());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        Timber.d("onViewStateRestored");

        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.containsKey("CURRENT_TAB_EXTRA")) {
            EditorTabCallbacks.EditorTab tab = (EditorTabCallbacks.EditorTab) savedInstanceState.getSerializable("CURRENT_TAB_EXTRA");
            viewModel.setMode(tab);
        }
    }
}
