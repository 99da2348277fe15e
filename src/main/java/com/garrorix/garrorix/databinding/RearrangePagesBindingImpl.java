/*
 * Binds a rearrange-pages screen: a LinearLayout container, a title TextView and the pageList
 * RecyclerView, fed from the view model's observable state field. Setters and observable callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and passes the state's current SpreadList to RearrangePagesFragment.setData
 * for pageList. The title font is applied only on a full rebind, which the constructor starts
 * through invalidateAll.
 */
package com.garrorix.garrorix.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RearrangePagesBindingImpl extends RearrangePagesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView title;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public RearrangePagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The view tree is scanned into a three-slot array with no included layouts and no id map;
        // slot 0 is the container, 1 the title and 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RearrangePagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 tells the base class this binding tracks one observable slot, the state field
        // registered under id 0 in executeBindings.
        super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        this.pageList.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with the full-rebind bit, so the first pass sets
        // both the font and the list data.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted; any other id leaves the view model untouched and
        // returns false, so the caller knows it was ignored.
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.presentation.editor.album.loader.RearrangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrorix.garrorix.presentation.editor.album.loader.RearrangeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlbumField((androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.editor.album.loader.SpreadList>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlbumField(androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.editor.album.loader.SpreadList> AlbumField, int fieldId) {
        switch (fieldId) {
            case com.garrorix.garrorix.BR._all: {
                synchronized(this) {
                    // Marks the state as changed; executeBindings re-reads it because 0x1 falls
                    // inside the 0x7 mask.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a change flagged during the rest of
            // this pass schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrorix.garrorix.presentation.editor.album.loader.SpreadList albumFieldGet = null;
        com.garrorix.garrorix.presentation.editor.album.loader.RearrangeViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.editor.album.loader.SpreadList> albumField = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        albumField = viewModel.state;
                    }
                    // Moves the listener from any previously bound state field to the current one,
                    // or removes it when the view model is null, so later state changes reach
                    // onFieldChange as slot 0.
                    updateRegistration(0, albumField);

                    if (albumField != null) {
                        // read viewModel.state.get()
                        albumFieldGet = albumField.get();
                    }
        }
        // Example: a state change alone sets only 0x1, so this check fails and the font is not
        // reapplied, while the 0x7 check below still refreshes the list.
        if ((dirtyFlags & 0x4L) != 0) {

            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.title, "Montserrat-Regular.otf");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model or an empty state field, setData receives null.
            com.garrorix.garrorix.presentation.editor.album.loader.RearrangePagesFragment.setData(this.pageList, albumFieldGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
