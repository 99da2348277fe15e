/*
 * Binds the Instagram gallery tab layout to an InstagramGalleryViewModel and an
 * InstagramGalleryFragment presenter, keeping group visibility, the RecyclerView's photos, data
 * and selection, and an error state in step with seven observable fields of the model. Setters and
 * observable callbacks only OR bits into the shared dirtyFlags mask under the binding's lock and
 * request a rebind. executeBindings later takes and clears that mask, re-reads and re-registers
 * only the observables whose bits are set, and pushes the results into the views. A click on the
 * button comes back through onItemClicked and calls login on the model.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;

public class FragmentGalleryTabInstagramBindingImpl extends FragmentGalleryTabInstagramBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Views that carry no binding tag are found by resource id and stored at slots 8 to 12 of
        // the bindings array, after the root at 0 and the tagged views at 1 to 7.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.divider, 8);
        viewIdMap.put(R.id.iv_no_access_image, 9);
        viewIdMap.put(R.id.tv_access_title, 10);
        viewIdMap.put(R.id.iv_no_photos_image, 11);
        viewIdMap.put(R.id.tv_title_no_photo, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * One listener instance is reused for the button; it is attached during the first full rebind,
     * not in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Starts with every bit set so a fresh binding reports pending work; bits 0x1 to 0x40 mark the
     * observables with local ids 0 to 6, 0x80 the presenter, 0x100 the model and 0x200 a full
     * rebind.
     */
    private long dirtyFlags = -1L;

    public FragmentGalleryTabInstagramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover view indexes 0 to 12.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }
    private FragmentGalleryTabInstagramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 7 reserves local field ids 0 to 6 for the observables handled in
        // onFieldChange; the casts hand the located views to the base class fields.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the tags removes the layout markers mapBindings used to locate these views.
        this.group.setTag(null);
        this.button.setTag(null);
        this.emptyGroup.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentGroup.setTag(null);
        this.recyclerView.setTag(null);
        this.firstLabel.setTag(null);
        this.thirdLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        clickCallback = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        // Only schedules the first pass; no view is touched until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 512 is 0x200, the full-rebind bit, which every mask tested in executeBindings
                // includes, so the next pass re-reads all seven observables and also sets the
                // button listener and fonts.
                dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // A matching id goes to the typed setter through a cast, so a non-null value of the
            // wrong type throws ClassCastException; any other id returns false so the caller
            // learns this layout has no such variable.
            if (23 == variableId) {
                setGalleryTabPresenter((com.garrorix.garrorix.gallery.instagram.InstagramGalleryFragment) variable);
            }
            else if (24 == variableId) {
                setGalleryTab((com.garrorix.garrorix.gallery.instagram.InstagramGalleryViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot passed to updateRegistration in executeBindings: 0 is the
        // model's pendingAnimation field, 1 loginRequired, 2 showEmptyState, 3 selectedIndex, 4
        // isLoadingMore, 5 itemChanged and 6 selectedPhotos; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((androidx.databinding.ObservableField<com.garrorix.garrorix.gallery.PhotoClickEvent>) object, fieldId);
            case 1 :
                return onEmptyFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>)object, fieldId);
            case 4 :
                return onHasAccessChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onSelectionChanged((androidx.databinding.ObservableField) object, fieldId);
            case 6 :
                return onPhotosChanged((androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (fieldId 0) on pendingAnimation counts; it sets bit 0x1 and
     * returns true so the base class schedules a rebind.
     */
    private boolean onStateChanged(androidx.databinding.ObservableField<com.garrorix.garrorix.gallery.PhotoClickEvent> GalleryTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 when loginRequired changes; other field ids are ignored.
     */
    private boolean onEmptyFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> GalleryTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 when showEmptyState changes.
     */
    private boolean onLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> GalleryTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8 when selectedIndex changes.
     */
    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> GalleryTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10 when isLoadingMore changes.
     */
    private boolean onHasAccessChanged(androidx.databinding.ObservableField<java.lang.Boolean> GalleryTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20 when itemChanged changes; the raw type means its value travels on as a plain
     * Object.
     */
    private boolean onSelectionChanged(androidx.databinding.ObservableField GalleryTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40 when the selectedPhotos list reports a change.
     */
    private boolean onPhotosChanged(androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto> galleryTabModelPhotos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change arriving during the pass sets
        // fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer galleryTabModelSelectedItemGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> galleryTabModelSelectedItem = null;
        androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto> galleryTabModelPhotos = null;
        java.lang.Object galleryTabModelPageItemsGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> galleryTabModelIsLoadingMore = null;
        androidx.databinding.ObservableField<java.lang.Boolean> galleryTabModelShowEmptyState = null;
        androidx.databinding.ObservableField<com.garrorix.garrorix.gallery.PhotoClickEvent> galleryTabModelPreview = null;
        androidx.databinding.ObservableField galleryTabModelPageItems = null;
        int galleryTabModelIsLoadingMoreGetViewINVISIBLEViewVISIBLE = 0;
        int galleryTabModelPhotosEmptyViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> galleryTabModelLoginRequired = null;
        boolean safeUnboxGalleryTabModelShowEmptyStateGet = false;
        boolean safeUnboxGalleryTabModelIsLoadingMoreGet = false;
        java.lang.Boolean galleryTabModelLoginRequiredGet = null;
        int galleryTabModelShowEmptyStateGetViewVISIBLEViewINVISIBLE = 0;
        // Both variables are read once into locals so a setter running during the pass cannot swap
        // the model or presenter halfway through.
        com.garrorix.garrorix.gallery.instagram.InstagramGalleryFragment galleryTabPresenter = this.galleryTabPresenter;
        com.garrorix.garrorix.gallery.PhotoClickEvent galleryTabModelPreviewGet = null;
        com.garrorix.garrorix.gallery.instagram.InstagramGalleryViewModel galleryTab = this.galleryTab;

        // 0x3ff covers every input bit; when none is set, nothing is read here and every view
        // update below is skipped as well.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x383 joins the pendingAnimation, loginRequired, presenter, model and full-rebind
            // bits because bindErrorState needs both values and the presenter at once; a presenter
            // change alone (0x80) therefore still re-reads both fields.
            if ((dirtyFlags & 0x383L) != 0) {

                    if (galleryTab != null) {
                        // read GalleryTab.preview
                        galleryTabModelPreview = galleryTab.pendingAnimation;
                        // read GalleryTab.loginRequired
                        galleryTabModelLoginRequired = galleryTab.loginRequired;
                    }
                    // Re-registering moves the listener onto the current observable, or drops it
                    // when the model is null, so changes on a replaced model no longer mark this
                    // binding dirty.
                    updateRegistration(0, galleryTabModelPreview);
                    updateRegistration(1, galleryTabModelLoginRequired);


                    if (galleryTabModelPreview != null) {
                        // read GalleryTab.preview.get()
                        galleryTabModelPreviewGet = galleryTabModelPreview.get();
                    }
                    if (galleryTabModelLoginRequired != null) {
                        // read GalleryTab.loginRequired.get()
                        galleryTabModelLoginRequiredGet = galleryTabModelLoginRequired.get();
                    }
            }
            // safeUnbox turns a null or missing showEmptyState into false, so contentGroup is
            // VISIBLE only for true and INVISIBLE otherwise.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (galleryTab != null) {
                        // read GalleryTab.showEmptyState
                        galleryTabModelShowEmptyState = galleryTab.showEmptyState;
                    }
                    updateRegistration(2, galleryTabModelShowEmptyState);


                    // read SafeUnbox.unbox(GalleryTab.showEmptyState.get())
                    safeUnboxGalleryTabModelShowEmptyStateGet = androidx.databinding.ViewDataBinding.safeUnbox(galleryTabModelShowEmptyState != null ? galleryTabModelShowEmptyState.get() : null);
                if((dirtyFlags & 0x304L) != 0) {
                    if(safeUnboxGalleryTabModelShowEmptyStateGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read SafeUnbox.unbox(GalleryTab.showEmptyState.get()) ? View.VISIBLE : View.INVISIBLE
                    galleryTabModelShowEmptyStateGetViewVISIBLEViewINVISIBLE = ((safeUnboxGalleryTabModelShowEmptyStateGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

            }
            // The selected index may stay null and is passed unchanged to setSelectedItem.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (galleryTab != null) {
                        // read GalleryTab.selectedItem
                        galleryTabModelSelectedItem = galleryTab.selectedIndex;
                    }
                    updateRegistration(3, galleryTabModelSelectedItem);


                    if (galleryTabModelSelectedItem != null) {
                        // read GalleryTab.selectedItem.get()
                        galleryTabModelSelectedItemGet = galleryTabModelSelectedItem.get();
                    }
            }
            // The loading flag is inverted into visibility: true hides the top group, while false,
            // null or a missing model shows it.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (galleryTab != null) {
                        // read GalleryTab.isLoadingMore
                        galleryTabModelIsLoadingMore = galleryTab.isLoadingMore;
                    }
                    updateRegistration(4, galleryTabModelIsLoadingMore);


                    // read SafeUnbox.unbox(GalleryTab.isLoadingMore.get())
                    safeUnboxGalleryTabModelIsLoadingMoreGet = androidx.databinding.ViewDataBinding.safeUnbox(galleryTabModelIsLoadingMore != null ? galleryTabModelIsLoadingMore.get() : null);
                if((dirtyFlags & 0x310L) != 0) {
                    if(safeUnboxGalleryTabModelIsLoadingMoreGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read SafeUnbox.unbox(GalleryTab.isLoadingMore.get()) ? View.INVISIBLE : View.VISIBLE
                    galleryTabModelIsLoadingMoreGetViewINVISIBLEViewVISIBLE = ((safeUnboxGalleryTabModelIsLoadingMoreGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));

            }
            // The itemChanged value is read as a plain Object and forwarded to invalidateData, so
            // any new value, whatever its type, reaches that adapter call.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (galleryTab != null) {
                        // read GalleryTab.pageItems
                        galleryTabModelPageItems = galleryTab.itemChanged;
                    }
                    updateRegistration(5, galleryTabModelPageItems);


                    if (galleryTabModelPageItems != null) {
                        // read GalleryTab.pageItems.get()
                        galleryTabModelPageItemsGet = galleryTabModelPageItems.get();
                    }
            }
            // Only a non-null empty list makes emptyGroup INVISIBLE; a non-empty list, a null list
            // or a null model gives VISIBLE.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (galleryTab != null) {
                        // read GalleryTab.photos
                        galleryTabModelPhotos = galleryTab.selectedPhotos;
                    }
                    updateRegistration(6, galleryTabModelPhotos);


                    // read GalleryTab.photos.empty
                    boolean galleryTabModelPhotosEmpty = galleryTabModelPhotos != null ? galleryTabModelPhotos.isEmpty() ? true : false : false;
                if((dirtyFlags & 0x340L) != 0) {
                    if(galleryTabModelPhotosEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read GalleryTab.photos.empty ? View.INVISIBLE : View.VISIBLE
                    galleryTabModelPhotosEmptyViewINVISIBLEViewVISIBLE = ((galleryTabModelPhotosEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }

        // Each view update runs only when its group's bits were set, using values computed above;
        // a skipped view keeps whatever state the last pass gave it.
        if ((dirtyFlags & 0x310L) != 0) {

            this.group.setVisibility(galleryTabModelIsLoadingMoreGetViewINVISIBLEViewVISIBLE);
        }
        // The listener and fonts depend on no observable, so they are applied only on a full
        // rebind.
        if ((dirtyFlags & 0x200L) != 0) {

            this.button.setOnClickListener(clickCallback);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(  button,"Montserrat-Regular.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(  firstLabel,"Montserrat-Regular.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(  thirdLabel,"Montserrat-Regular.otf");
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.emptyGroup.setVisibility(galleryTabModelPhotosEmptyViewINVISIBLEViewVISIBLE);
            // Receives null when no model is bound.
            com.garrorix.garrorix.gallery.PhotoBindingAdapters.bindPhotos(  this.recyclerView, galleryTabModelPhotos);
        }
        if ((dirtyFlags & 0x383L) != 0) {

            // Static helper on the fragment class; the login flag, the pending event and the
            // presenter may each be null here.
            com.garrorix.garrorix.gallery.instagram.InstagramGalleryFragment.bindErrorState(this.rootLayout, galleryTabModelLoginRequiredGet, galleryTabModelPreviewGet, galleryTabPresenter);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.contentGroup.setVisibility(galleryTabModelShowEmptyStateGetViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            com.garrorix.garrorix.binding.CommonBindingAdapters.invalidateData(  this.recyclerView, galleryTabModelPageItemsGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.garrorix.garrorix.binding.CommonBindingAdapters.setSelectedItem(  this.recyclerView, galleryTabModelSelectedItemGet);
        }
    }
    /**
     * The position and view are ignored; a click only forwards to login on the current model and
     * does nothing while no model is bound.
     */
    @Override
    public final void onItemClicked(int position, android.view.View view) {
        // localize variables for thread safety
        com.garrorix.garrorix.gallery.instagram.InstagramGalleryViewModel galleryTab = this.galleryTab;
        // galleryTab != null
        boolean galleryTabJavaLangObjectNull = false;

        galleryTabJavaLangObjectNull = (galleryTab) != (null);
        if (galleryTabJavaLangObjectNull) {

            galleryTab.login();
        }
    }
    /**
     * Bit 0x100 appears in every observable group mask, so the next pass re-reads and re-registers
     * all seven fields from the new model, but it does not reapply the listener or fonts.
     */
    @Override
    public void setGalleryTab(@Nullable com.garrorix.garrorix.gallery.instagram.InstagramGalleryViewModel GalleryTab) {
        this.galleryTab = GalleryTab;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's own property before scheduling the pass.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is only in the error-state mask, so swapping the presenter re-runs bindErrorState
     * and nothing else.
     */
    @Override
    public void setGalleryTabPresenter(@Nullable com.garrorix.garrorix.gallery.instagram.InstagramGalleryFragment GalleryTabPresenter) {
        this.galleryTabPresenter = GalleryTabPresenter;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
