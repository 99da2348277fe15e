/*
 * Observable text and flag values used as a preview item's view model; being static, every
 * instance shares them.
 */
package com.garrorix.garrorix.ui.widget.preview.themes;

import androidx.databinding.ObservableField;

public class ThemePreviewState {
    public static final ObservableField<String> textValue = new ObservableField<>();
    public static final ObservableField<Boolean> flagValue = new ObservableField<>();
}
