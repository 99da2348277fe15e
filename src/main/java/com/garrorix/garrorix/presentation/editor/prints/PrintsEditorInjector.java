package com.garrorix.garrorix.presentation.editor.prints;

import com.garrorix.garrorix.editor.BaseEditorFragment;

public class PrintsEditorInjector extends BaseEditorFragment<PrintsEditorPresenter> {

    /**
     * Injects this fragment through the editor component.
     */
    @Override
    protected void setupBindings() {
        getAppComponent().getEditorComponent()
                .inject(this);
    }
}
