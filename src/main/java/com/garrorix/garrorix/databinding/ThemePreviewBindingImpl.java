/*
 * Binds a theme preview view model to a rounded frame holding a SimpleDraweeView, loading the
 * model's icon URL into the image. Setting the model or a change to its observed icon URL field
 * sets bits in mDirtyFlags and requests a rebind; executeBindings later takes and clears those
 * bits under the lock, re-subscribes to the current icon field and passes its value to
 * ImageBindingAdapters.setImage. All flag reads and writes go through synchronized blocks, so
 * changes arriving while views are being bound land in the next pass.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.editor.ThemeItemViewModel;
import com.garrorix.garrorix.theme.list.ThemePreviewViewModel;
import com.garrorix.garrorix.ui.widget.RoundedCornersFrameLayout;

public class ThemePreviewBindingImpl extends ThemePreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RoundedCornersFrameLayout mboundView0;
    @NonNull
    private final SimpleDraweeView mboundView1;
    // dirty flag: 0x1 icon url, 0x2 view model, 0x4 full rebind
    private  long mDirtyFlags = -1L;

    public ThemePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of bound views mapped from the layout, filling bindings[0] and
        // bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ThemePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot, used as local field 0 for the icon URL.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (RoundedCornersFrameLayout) bindings[0];
        // Clears the tag the layout used to locate this view, so later lookups do not mistake it
        // for an unbound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass loads the image even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (24 == variableId) {
            setViewModel((ThemePreviewViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ThemePreviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask checked in executeBindings, so a new model, null
            // included, rereads its icon URL.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIconUrl(ObservableField<String> ViewModelIconUrl, int fieldId) {
        // Only field id 0 marks the icon URL dirty; other ids return false, and no rebind is
        // requested for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a flag set after this point is kept for the next pass
            // rather than lost.
            mDirtyFlags = 0;
        }
        String viewModelIconUrlGet = null;
        ThemeItemViewModel viewModel = mViewModel;
        ObservableField<String> viewModelIconUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.iconUrl
                    viewModelIconUrl = viewModel.getIconUrl();
                }
                // Re-subscribes slot 0 to the current icon field; passing null, as when the model
                // is null, drops the previous subscription so an old model's changes stop
                // triggering rebinds.
                updateRegistration(0, viewModelIconUrl);

                if (viewModelIconUrl != null) {
                    // read viewModel.iconUrl.get()
                    viewModelIconUrlGet = viewModelIconUrl.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null model or null field the URL passed is null; for example, after
            // setViewModel(null) the flags become 0x2, this branch runs, and setImage receives
            // null.
            ImageBindingAdapters.setImage(this.mboundView1, viewModelIconUrlGet, null, null, null, false);
        }
    }

}
