package com.garrorix.garrorix.presentation.editor.prints;

import com.garrorix.garrorix.editor.BaseEditorFragment;

public class PrintsTabsFragment extends BaseEditorFragment<PrintsEditorPresenter> {

    /**
     * Injects this fragment through the host activity's component.
     */
    @Override
    protected void setupBindings() {
        getHostActivity().getComponent()
                .injectPrintsTabsFragment(this);
    }
}
