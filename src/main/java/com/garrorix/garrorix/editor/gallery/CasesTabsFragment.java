/*
 * Editor fragment whose only own step is injecting itself through the host activity's component.
 */
package com.garrorix.garrorix.editor.gallery;

import com.garrorix.garrorix.editor.BaseEditorFragment;

public class CasesTabsFragment extends BaseEditorFragment<CasesEditorViewModel> {
    @Override
    protected void setupBindings() {
        getHostActivity().getComponent().injectCasesTabsFragment(this);
    }
}
