/*
 * Binds an album view model and a Handler to a preview layout that holds a left and a right page
 * label, a page-curl view and a progress bar. Setters and observable-field callbacks only OR bits
 * into mDirtyFlags and schedule a rebind. executeBindings later snapshots and clears those bits
 * under the lock, reads only the observable fields the set bits call for, moves each listener onto
 * the current field, and pushes the values into the views. Bit 0x100 marks the full pass after
 * invalidateAll, and every view-updating mask contains it together with the album bit 0x80, so
 * replacing the album refreshes every view that reads from it.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps the two views that have no field in the parent binding; curlView, progressBar and label
 * are superclass fields filled through the super call in the private constructor.
 */
public class LayoutAlbumPreviewTabBinding extends AlbumPreviewTabBinding {

    /**
     * Both tables are null: the layout includes no other layouts and has no views that carry an id
     * without a binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView leftPageLabelView;

    /**
     * mapBindings fills five slots, read by the private constructor as root layout 0, left page
     * label 1, right label 2, curl view 3 and progress bar 4.
     */
    public LayoutAlbumPreviewTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutAlbumPreviewTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable field slots, one for each local field id 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (com.garrorix.garrorix.ui.curl.CurlView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that mapBindings used to locate each view are cleared once the view is
        // captured. setRootTag then ties this binding to the root, and invalidateAll comes last so
        // the first pass runs with every view field assigned.
        this.rootLayout.setTag(null);
        this.leftPageLabelView = (android.widget.TextView) bindings[1];
        this.leftPageLabelView.setTag(null);
        this.curlView.setTag(null);
        this.progressBar.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs and sets only the init bit 0x100. That is enough because
                // every mask tested in executeBindings contains 0x100, so all views are rewritten
                // on the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the init bit included, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter: 7 goes to the Handler and 24 to the album. Any other
        // id returns false and changes nothing.
        if (7 == variableId) {
            setHandler((android.os.Handler) variable);
        }
        else if (24 == variableId) {
            setAlbum((com.garrorix.garrorix.presentation.editor.album.AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable android.os.Handler handler) {
        // Sets only bit 0x40. That bit appears only in mask 0x1c8, so a new Handler re-runs just
        // the curl-data binding. notifyPropertyChanged(7) informs observers of this binding before
        // the rebind is scheduled.
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setAlbum(@Nullable com.garrorix.garrorix.presentation.editor.album.AlbumViewModel album) {
        // Bit 0x80 is in every field mask, so swapping the album re-reads all six observable
        // fields, moves each listener registration to the new album's fields and refreshes every
        // bound view.
        this.mAlbum = album;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeftPageLabel((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangePageAspectRatio((ObservableField<Float>) object, fieldId);
            case 2 :
                return onChangeLoading((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeAlbumPages((ObservableField<com.garrorix.garrorix.presentation.editor.album.model.AlbumRenderState>) object, fieldId);
            case 4 :
                return onChangeHasPrevious((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeRightPageLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeftPageLabel(ObservableField<String> leftPageLabel, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a whole-value change, and other ids
        // are ignored. Each sibling handler below follows the same pattern with its own bit, 0x2
        // through 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageAspectRatio(ObservableField<Float> pageAspectRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(ObservableField<Boolean> loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlbumPages(ObservableField<com.garrorix.garrorix.presentation.editor.album.model.AlbumRenderState> albumPages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasPrevious(ObservableField<Boolean> hasPrevious, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightPageLabel(ObservableField<String> rightPageLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a change that arrives while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.os.Handler handler = mHandler;
        java.lang.String albumLeftPageLabel = null;
        com.garrorix.garrorix.presentation.editor.album.AlbumViewModel album = mAlbum;
        float albumPageAspectRatio = 0f;
        androidx.databinding.ObservableField<java.lang.Float> pageAspectRatioField = null;
        java.lang.Float pageAspectRatioValue = null;
        int progressVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> leftPageLabelField = null;
        int pageLabelsVisibility = 0;
        java.lang.Boolean loadingValue = null;
        boolean albumLoading = false;
        androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.editor.album.model.AlbumRenderState> albumPagesField = null;
        com.garrorix.garrorix.presentation.editor.album.model.AlbumRenderState albumPages = null;
        boolean albumHasPrevious = false;
        java.lang.Boolean hasPreviousValue = null;
        java.lang.String albumRightPageLabel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> hasPreviousField = null;
        androidx.databinding.ObservableField<java.lang.Boolean> loadingField = null;
        androidx.databinding.ObservableField<java.lang.String> rightPageLabelField = null;

        // 0x1ff covers bits 0 to 8. When none of them is set, every read is skipped and the locals
        // keep their null, 0f or false defaults.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 means init, album or leftPageLabel changed. With no album the field stays
            // null, so updateRegistration drops the slot 0 listener and the left label text
            // becomes null.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (album != null) {
                        // read album.leftPageLabel
                        leftPageLabelField = album.leftPageLabel;
                    }
                    // Registration is redone whenever the album may have changed. This moves the
                    // listener onto the current album's field, so later set() calls on it reach
                    // onChangeLeftPageLabel.
                    updateRegistration(0, leftPageLabelField);


                    if (leftPageLabelField != null) {
                        // read album.leftPageLabel.get()
                        albumLeftPageLabel = leftPageLabelField.get();
                    }
            }
            // Worked case: if the album is null, or pageAspectRatio holds null,
            // pageAspectRatioValue stays null. safeUnbox then turns it into 0f, which is the value
            // handed to the curl view.
            if ((dirtyFlags & 0x182L) != 0) {
                    if (album != null) {
                        // read album.pageAspectRatio
                        pageAspectRatioField = album.pageAspectRatio;
                    }
                    updateRegistration(1, pageAspectRatioField);


                    if (pageAspectRatioField != null) {
                        // read album.pageAspectRatio.get()
                        pageAspectRatioValue = pageAspectRatioField.get();
                    }


                    // read safeUnbox(album.pageAspectRatio.get())
                    albumPageAspectRatio = androidx.databinding.ViewDataBinding.safeUnbox(pageAspectRatioValue);
            }
            // Loading drives the progress bar. A null or false value unboxes to false and gives
            // View.INVISIBLE, so the hidden bar keeps its layout space; true gives View.VISIBLE.
            if ((dirtyFlags & 0x184L) != 0) {
                    if (album != null) {
                        // read album.loading
                        loadingField = album.loading;
                    }
                    updateRegistration(2, loadingField);


                    if (loadingField != null) {
                        // read album.loading.get()
                        loadingValue = loadingField.get();
                    }


                    // read safeUnbox(album.loading.get())
                    albumLoading = androidx.databinding.ViewDataBinding.safeUnbox(loadingValue);
                if((dirtyFlags & 0x184L) != 0) {
                    if(albumLoading) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read safeUnbox(album.loading.get()) ? View.VISIBLE : View.INVISIBLE
                    progressVisibility = ((albumLoading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x1c8 also contains the handler bit 0x40, because bindCurlData receives both the
            // render state and the Handler.
            if ((dirtyFlags & 0x1c8L) != 0) {
                    if (album != null) {
                        // read album.albumPages
                        albumPagesField = album.albumPages;
                    }
                    updateRegistration(3, albumPagesField);


                    if (albumPagesField != null) {
                        // read album.albumPages.get()
                        albumPages = albumPagesField.get();
                    }
            }
            // hasPrevious controls both page labels together; a false or null value hides them
            // with View.INVISIBLE.
            if ((dirtyFlags & 0x190L) != 0) {
                    if (album != null) {
                        // read album.hasPrevious
                        hasPreviousField = album.hasPrevious;
                    }
                    updateRegistration(4, hasPreviousField);


                    if (hasPreviousField != null) {
                        // read album.hasPrevious.get()
                        hasPreviousValue = hasPreviousField.get();
                    }


                    // read safeUnbox(album.hasPrevious.get())
                    albumHasPrevious = androidx.databinding.ViewDataBinding.safeUnbox(hasPreviousValue);
                if((dirtyFlags & 0x190L) != 0) {
                    if(albumHasPrevious) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safeUnbox(album.hasPrevious.get()) ? View.VISIBLE : View.INVISIBLE
                    pageLabelsVisibility = ((albumHasPrevious) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // The right page label text is read here and later written to the superclass field
            // label, not to leftPageLabelView.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (album != null) {
                        // read album.rightPageLabel
                        rightPageLabelField = album.rightPageLabel;
                    }
                    updateRegistration(5, rightPageLabelField);


                    if (rightPageLabelField != null) {
                        // read album.rightPageLabel.get()
                        albumRightPageLabel = rightPageLabelField.get();
                    }
            }
        }
        // Each view update re-tests the same mask as its read block. A view is touched only when
        // one of its own inputs, the album or the init bit changed.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftPageLabelView, albumLeftPageLabel);
        }
        // Both labels take the single pageLabelsVisibility value computed in the hasPrevious
        // block.
        if ((dirtyFlags & 0x190L) != 0) {

            this.leftPageLabelView.setVisibility(pageLabelsVisibility);
            this.label.setVisibility(pageLabelsVisibility);
        }
        // The fonts and the curl gravity are constants, so they are applied only on the init pass
        // after invalidateAll, not on later field changes.
        if ((dirtyFlags & 0x100L) != 0) {

            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.leftPageLabelView, "Montserrat-Medium.otf");
            this.curlView.setGravity(android.view.Gravity.CENTER);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.label, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.curlView.setPageAspectRatio(albumPageAspectRatio);
        }
        if ((dirtyFlags & 0x1c8L) != 0) {

            // albumPages is null when the album or its field is null, and handler may also be
            // null; both are passed on as they are.
            com.garrorix.garrorix.presentation.editor.album.AlbumPreviewTabFragment.bindCurlData(this.curlView, albumPages, handler);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, albumRightPageLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): album.leftPageLabel
        flag 1 (0x2L): album.pageAspectRatio
        flag 2 (0x4L): album.loading
        flag 3 (0x8L): album.albumPages
        flag 4 (0x10L): album.hasPrevious
        flag 5 (0x20L): album.rightPageLabel
        flag 6 (0x40L): handler
        flag 7 (0x80L): album
        flag 8 (0x100L): null
        flag 9 (0x200L): album.hasPrevious ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): album.hasPrevious ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): album.loading ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): album.loading ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
