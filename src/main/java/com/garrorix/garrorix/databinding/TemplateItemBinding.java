/*
 * Binds one template list item: a TemplateView whose selected state and template configuration
 * follow two observable fields of a TemplateItemViewModel, and whose click calls that model's
 * onSelected. Changes are recorded as bits in mDirtyFlags (1 configuration field, 2 selected
 * field, 4 view model replaced, 8 full invalidation) and applied later in executeBindings, which
 * also moves the field listeners onto the current model's fields. The model is kept in the
 * inherited item field and is set either directly or through setVariable with id 24.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.editor.TemplateItemViewModel;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.garrorix.garrorix.ui.widget.preview.TemplateView;

@SuppressWarnings("unchecked")
public class TemplateItemBinding extends BaseItemBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Pending-change bits; every access outside the constructor happens under synchronized (this),
     * so setters, field callbacks and executeBindings see one consistent value.
     */
    private long mDirtyFlags;
    @NonNull
    private final TemplateView templateView;

    public TemplateItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, but it lies in both masks 13 and 14, so the next pass rebinds
            // every property and also attaches the click listener.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is handled; any other id returns false so the caller knows the value
        // was not taken.
        if (24 == variableId) {
            setTemplateViewModel((TemplateItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTemplateViewModel(@Nullable TemplateItemViewModel tTemplateViewModel) {
        // Bit 4 is in both masks, so replacing the view model refreshes configuration and
        // selection and re-registers listeners on the new model's fields.
        this.item = tTemplateViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration in executeBindings: 0 for the
        // configuration field, 1 for the selected field.
        switch (localFieldId) {
            case 0:
                return onConfigurationChanged((ObservableField) object, fieldId);
            case 1:
                return onSelectedChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onConfigurationChanged(ObservableField<TemplateConfiguration> observableField, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports, marks the
        // configuration dirty; any other id returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onSelectedChanged(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        TemplateConfiguration templateConfigurationGet;
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot then clear, so a change that arrives during this pass sets fresh bits and
            // schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean selectedGet = false;
        ObservableField<Boolean> observableField = null;
        TemplateItemViewModel templateViewModel = this.item;
        TemplateConfiguration templateConfiguration = null;
        // 13 = 1|4|8: the configuration field changed, the model was replaced, or everything was
        // invalidated. For example, flags 2 (only selected changed) gives 2 & 13 = 0, so this
        // block is skipped.
        if ((13 & dirtyFlags) != 0) {
            ObservableField<TemplateConfiguration> configuration = null;
            if (templateViewModel != null) {
                configuration = templateViewModel.template;
            }
            // Points listener slot 0 at the current field; with a null model the slot is cleared,
            // and the view later receives a null configuration.
            updateRegistration(0, configuration);
            if (configuration != null) {
                templateConfigurationGet = (TemplateConfiguration) configuration.get();
            } else {
                templateConfigurationGet = null;
            }
            templateConfiguration = templateConfigurationGet;
        }
        if ((14 & dirtyFlags) != 0) {
            if (templateViewModel != null) {
                observableField = templateViewModel.selected;
            }
            updateRegistration(1, observableField);
            // safeUnbox turns a missing model, field or value into false, so the view ends up
            // deselected instead of failing.
            selectedGet = safeUnbox(observableField != null ? observableField.get() : null);
        }
        // The click listener is attached only on a full invalidation, which the constructor
        // triggers.
        if ((8 & dirtyFlags) != 0) {
            this.templateView.setOnClickListener(this.mCallback1);
        }
        if ((14 & dirtyFlags) != 0) {
            this.templateView.setSelected(selectedGet);
        }
        if ((dirtyFlags & 13) != 0) {
            this.templateView.setTemplateConfiguration(templateConfiguration);
        }
    }

    @Override
    public final void onItemClicked(int id, View viewView) {
        TemplateItemViewModel templateViewModel = this.item;
        // True when a view model is present; clicks with no model do nothing.
        boolean tTemplateViewModelNull = templateViewModel != null;
        if (tTemplateViewModelNull) {
            templateViewModel.onSelected();
        }
    }

    private TemplateItemBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        // This starting value is replaced by 8 when invalidateAll runs below.
        this.mDirtyFlags = -1;
        this.templateView = (TemplateView) bindings[0];
        this.templateView.setTag(null);
        setRootTag(root);
        // Created once with callback id 1 and reused; it is attached during the first
        // executeBindings pass.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }
}
