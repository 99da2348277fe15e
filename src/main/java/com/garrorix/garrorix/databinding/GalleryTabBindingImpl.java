/*
 * Keeps a gallery tab layout in step with a FacebookGalleryViewModel and a FacebookGalleryFragment
 * through the data binding dirty-bit scheme. Each observed view-model field and each of the two
 * variables owns one bit in mDirtyFlags. Setters and field callbacks set bits and request a
 * rebind. executeBindings later takes and clears the bits under the instance lock, recomputes only
 * the values whose masks are hit, and pushes them into views and binding adapters. The button's
 * clicks come back through a ClickListener into onItemClicked, which asks the view model to log
 * in.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.gallery.PhotoBindingAdapters;
import com.garrorix.garrorix.gallery.PhotoClickEvent;
import com.garrorix.garrorix.gallery.facebook.FacebookGalleryFragment;
import com.garrorix.garrorix.gallery.facebook.FacebookGalleryViewModel;
import com.garrorix.garrorix.listeners.ClickListener;

/**
 * Dirty bits: 1 pendingAnimation, 2 loginRequired, 4 showEmptyState, 8 selectedIndex, 16
 * isLoggedIn, 32 itemChanged, 64 errorMessage, 128 selectedPhotos, 256 tab item, 512 view state,
 * 1024 full invalidation; each observed field's bit is 1 shifted by its registration slot (slot 6
 * gives 64).
 */
@SuppressWarnings("unchecked")
public class GalleryTabBindingImpl extends GalleryTabBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array; the
     * static block fills slots 6 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Built once in the constructor, but attached to the button only in passes that carry the
     * full-invalidation bit.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Guarded by synchronized(this) in every read and write, because notifications and rebinds may
     * arrive on different threads.
     */
    private long mDirtyFlags;
    /**
     * Taken from bindings[0] and handed to bindErrorState as the view the error state is shown on.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public GalleryTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array: slots 0 to 5 hold the tagged views and slots 6
        // to 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the -1 the constructor stores before its first
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR'd: every mask in executeBindings contains 1024, so this one
            // bit reruns every block, e.g. 1024 & 1540 is nonzero, so the content visibility is
            // recomputed.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    static {
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.iv_no_access_image, 7);
        sViewsWithIds.put(R.id.tv_access_title, 8);
        sViewsWithIds.put(R.id.tv_access_description, 9);
        sViewsWithIds.put(R.id.iv_no_photos_image, 10);
        sViewsWithIds.put(R.id.tv_title_no_photo, 11);
        sViewsWithIds.put(R.id.tv_no_photo_description, 12);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 23 and 24 are the same ids these setters pass to notifyPropertyChanged; a value of the
        // wrong type fails the cast with ClassCastException, and any other id returns false
        // without storing anything.
        if (23 == variableId) {
            setTabItem((FacebookGalleryFragment) variable);
            return true;
        } else if (24 != variableId) {
            return false;
        } else {
            setViewState((FacebookGalleryViewModel) variable);
            return true;
        }
    }

    @Override
    public void setTabItem(@Nullable FacebookGalleryFragment tGalleryItemViewModel) {
        // Bit 256 appears only in mask 1859, since the fragment is read only by bindErrorState.
        this.itemViewModel = tGalleryItemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable FacebookGalleryViewModel tGalleryViewState) {
        // Bit 512 is in every recompute mask, so a new view model re-registers all eight observed
        // fields and recomputes every derived value.
        this.viewState = tGalleryViewState;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // tells the base class to schedule a rebind, and an unknown slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewStateEvent((ObservableField) object, fieldId);
            case 1:
                return onChangeViewStateFlag((ObservableField) object, fieldId);
            case 2:
                return onChangeViewStateVisible((ObservableField) object, fieldId);
            case 3:
                return onChangeViewStateCount((ObservableField) object, fieldId);
            case 4:
                return onChangeViewStateEmpty((ObservableField) object, fieldId);
            case 5:
                return onChangeViewStateData((ObservableField) object, fieldId);
            case 6:
                return onChangeViewStateText((ObservableField) object, fieldId);
            case 7:
                return onChangeViewStatePhotos((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Like the seven handlers below it, this marks its bit only for whole-object notifications
     * (field id 0) and returns false for any other field id, so those cause no rebind.
     */
    private boolean onChangeViewStateEvent(ObservableField<PhotoClickEvent> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewStateFlag(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewStateVisible(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewStateCount(ObservableField<Integer> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewStateEmpty(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewStateData(ObservableField observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewStateText(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewStatePhotos(ObservableList<GalleryPhoto> observableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FacebookGalleryFragment galleryItemViewModel = this.itemViewModel;
        FacebookGalleryViewModel galleryViewState = this.viewState;
        Boolean viewStateErrorVisibleGet = null;
        String viewStateErrorTextGet = null;
        PhotoClickEvent viewStateEventGet = null;
        int contentVisibility = 0;
        Integer viewStateSelectedItemGet = null;
        int groupVisibility = 0;
        Object viewStateDataGet = null;
        ObservableList<GalleryPhoto> viewStatePhotos = null;
        int emptyStateVisibility = 0;
        // 2047 covers bits 1 through 1024, i.e. everything this binding tracks.
        if ((2047 & dirtyFlags) != 0) {
            // 1859 = 1024 | 512 | 256 | 64 | 2 | 1: the error state depends on pendingAnimation,
            // loginRequired, errorMessage and both variables.
            if ((dirtyFlags & 1859) != 0) {
                ObservableField<PhotoClickEvent> event = null;
                ObservableField<Boolean> errorVisible = null;
                ObservableField<String> errorText = null;
                if (galleryViewState != null) {
                    event = galleryViewState.pendingAnimation;
                    errorVisible = galleryViewState.loginRequired;
                    errorText = galleryViewState.errorMessage;
                }
                // Passing null, as happens when there is no view model, drops the listener on
                // whatever field that slot observed before.
                updateRegistration(0, event);
                updateRegistration(1, errorVisible);
                updateRegistration(6, errorText);
                if (event != null) {
                    viewStateEventGet = (PhotoClickEvent) event.get();
                }
                viewStateErrorVisibleGet = errorVisible != null ? (Boolean) errorVisible.get() : null;
                if (errorText != null) {
                    viewStateErrorTextGet = (String) errorText.get();
                }
            }
            if ((dirtyFlags & 1540) != 0) {
                ObservableField<Boolean> visible = null;
                if (galleryViewState != null) {
                    visible = galleryViewState.showEmptyState;
                }
                updateRegistration(2, visible);
                // safeUnbox turns null into false, so a missing view model or unset value gives
                // contentVisibility 4.
                boolean viewStateVisibleGet = safeUnbox(visible != null ? visible.get() : null);
                if ((dirtyFlags & 1540) != 0) {
                    dirtyFlags |= viewStateVisibleGet ? 65536 : 32768;
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden view keeps its place in
                // the layout.
                contentVisibility = viewStateVisibleGet ? 0 : 4;
            }
            if ((dirtyFlags & 1544) != 0) {
                ObservableField<Integer> count = null;
                if (galleryViewState != null) {
                    count = galleryViewState.selectedIndex;
                }
                updateRegistration(3, count);
                if (count != null) {
                    viewStateSelectedItemGet = (Integer) count.get();
                }
            }
            if ((dirtyFlags & 1552) != 0) {
                ObservableField<Boolean> empty = null;
                if (galleryViewState != null) {
                    empty = galleryViewState.isLoggedIn;
                }
                updateRegistration(4, empty);
                boolean viewStateGroupHiddenGet = safeUnbox(empty != null ? empty.get() : null);
                if ((dirtyFlags & 1552) != 0) {
                    dirtyFlags |= viewStateGroupHiddenGet ? 4096 : 2048;
                }
                // Inverse of the content rule: isLoggedIn true gives 4 (INVISIBLE), while false or
                // null gives 0 (VISIBLE).
                groupVisibility = viewStateGroupHiddenGet ? 4 : 0;
            }
            if ((dirtyFlags & 1568) != 0) {
                ObservableField data = null;
                if (galleryViewState != null) {
                    data = galleryViewState.itemChanged;
                }
                updateRegistration(5, data);
                if (data != null) {
                    viewStateDataGet = data.get();
                }
            }
            if ((dirtyFlags & 1664) != 0) {
                if (galleryViewState != null) {
                    viewStatePhotos = galleryViewState.selectedPhotos;
                }
                updateRegistration(7, viewStatePhotos);
                // A null list counts as not empty, so with no view model emptyStateVisibility
                // stays 0; an empty list gives 4.
                boolean photosEmpty = viewStatePhotos != null ? viewStatePhotos.isEmpty() : false;
                if ((dirtyFlags & 1664) != 0) {
                    dirtyFlags |= photosEmpty ? 16384 : 8192;
                }
                emptyStateVisibility = photosEmpty ? 4 : 0;
            }
        }
        // The apply phase reuses the compute masks, so each view is touched only when one of its
        // inputs changed.
        if ((1552 & dirtyFlags) != 0) {
            this.group.setVisibility(groupVisibility);
        }
        if ((1024 & dirtyFlags) != 0) {
            // Listener and font never change, so they are set only on full invalidation, which the
            // constructor triggers once.
            this.button.setOnClickListener(this.mCallback3);
            ViewBindingAdapters.setTextFont(this.button, "Montserrat-Regular.otf");
        }
        if ((1664 & dirtyFlags) != 0) {
            this.emptyGroup.setVisibility(emptyStateVisibility);
            // viewStatePhotos is null here when there is no view model, and the adapter receives
            // that null.
            PhotoBindingAdapters.bindPhotos(this.list, viewStatePhotos);
        }
        if ((1859 & dirtyFlags) != 0) {
            // galleryItemViewModel is the fragment set as the tab item; any of these arguments may
            // be null.
            FacebookGalleryFragment.bindErrorState(this.rootLayout, viewStateErrorVisibleGet, viewStateEventGet, viewStateErrorTextGet, galleryItemViewModel);
        }
        if ((1540 & dirtyFlags) != 0) {
            this.galleryContent.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 1544) != 0) {
            // Runs when bit 8 or either full-rebind bit is set; a null selectedIndex value is
            // passed through as null.
            CommonBindingAdapters.setSelectedItem(this.list, viewStateSelectedItemGet);
        }
        if ((dirtyFlags & 1568) != 0) {
            // Passes the current itemChanged value, possibly null, so the adapter can refresh the
            // list when that field is notified.
            CommonBindingAdapters.invalidateData(this.list, viewStateDataGet);
        }
    }

    @Override
    public final void onItemClicked(int id, View viewView) {
        FacebookGalleryViewModel galleryViewState = this.viewState;
        boolean tGalleryViewStateNull = galleryViewState != null;
        if (tGalleryViewStateNull) {
            galleryViewState.login();
        }
    }

    private GalleryTabBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots (0 to 7) handled by onFieldChange; the array indices
        // follow the slot layout built by mapBindings.
        super(bindingComponent, root, 8, (Group) bindings[3], (Button) bindings[4], (View) bindings[6], (Group) bindings[1], (ImageView) bindings[7], (ImageView) bindings[10], (Group) bindings[5], (RecyclerView) bindings[2], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[12], (TextView) bindings[11]);
        // -1 marks every bit dirty until invalidateAll below replaces it with 1024.
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings used to locate these views in the inflated
        // layout.
        this.group.setTag(null);
        this.button.setTag(null);
        this.emptyGroup.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.galleryContent.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        // Created after super so this binding can serve as the callback; id 1 is the value
        // onItemClicked receives.
        this.mCallback3 = new ClickListener(this, 1);
        // Schedules the first full bind, which attaches the listener and computes every value.
        invalidateAll();
    }
}
