/*
 * Lets tab view-models hand back saved state Bundles, and names the two tabs.
 */
package com.garrorix.garrorix.editor;

import android.os.Bundle;

public interface EditorTabCallbacks {
    void setPreviewState(Bundle previewState);

    void setEditState(Bundle editState);

    enum EditorTab {Preview, Edit}
}
