package com.garrorix.garrorix.album.pager;

import com.garrorix.garrorix.editor.BaseEditorFragment;

public class CanvasTabsFragment extends BaseEditorFragment<ProductEditorViewModel> {
    @Override
    protected void setupBindings() {
        // Requests injection for this fragment from the host activity's component.
        getHostActivity().getComponent().injectCanvasTabsFragment(this);
    }



}
