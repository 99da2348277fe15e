package com.garrorix.garrorix.editor.product2;

import com.garrorix.garrorix.editor.BaseEditorFragment;

public class EditorBaseFragment extends BaseEditorFragment<GiftsEditorViewModel> {
    @Override
    protected void setupBindings() {
        // Injection happens through the editor component during binding setup.
        getAppComponent().editorComponent().inject(this);
    }

}
