package com.garrorix.garrorix.presentation.editor.prints;

import com.garrorix.garrorix.editor.BaseEditorFragment;

public class PrintsEditorInjector extends BaseEditorFragment<PrintsEditorPresenter> {

    /**
     * Injects this fragment through the host activity's component.
     */
    @Override
    protected void setupBindings() {
        getHostActivity().getComponent()
                .injectPrintsEditorInjector(this);
    }
}
