package com.garrorix.garrorix.editor.product2;

import com.garrorix.garrorix.editor.BaseEditorFragment;

public class GiftsTabsFragment extends BaseEditorFragment<GiftsEditorViewModel> {
    @Override
    protected void setupBindings() {
        // Injection happens through the host activity's component during binding setup.
        getHostActivity().getComponent().injectGiftsTabsFragment(this);
    }

}
