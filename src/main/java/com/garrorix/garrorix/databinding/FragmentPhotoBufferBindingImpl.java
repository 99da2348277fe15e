/*
 * Drives a photo picker screen. It shows a title and hides it outside select mode, and feeds the
 * selected photos, a data-change value and the selected index into a RecyclerView. Two clicks go
 * to a GalleryViewModel. Setters and observable callbacks only set bits in dirtyFlags and request
 * a rebind. executeBindings later copies and clears those bits, then updates only the views whose
 * bits were set. PickerViewModel supplies the observed values, registered in five local field
 * slots, while the GalleryViewModel listener is read only when a click arrives.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.gallery.PhotoBindingAdapters;
import com.garrorix.garrorix.gallery.PickerViewModel;
import com.garrorix.garrorix.gallery.screen.GalleryViewModel;
import com.garrorix.garrorix.listeners.ClickListener;

public class FragmentPhotoBufferBindingImpl extends FragmentPhotoBufferBinding implements ClickListener.ClickCallback{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final FrameLayout actionFrame;
    @NonNull
    private final TextView actionText;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;

    /**
     * Bits: 0x1 selectMode, 0x2 itemChanged, 0x4 selectedIndex, 0x8 title, 0x10 selectedPhotos,
     * 0x20 listener, 0x40 viewModel, 0x80 full refresh. It starts as all ones, but the
     * constructor's invalidateAll replaces it with 0x80. Every read and write happens under the
     * lock on this.
     */
    private long dirtyFlags = -1L;

    public FragmentPhotoBufferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPhotoBufferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots (0 to 4) back the five observables registered in executeBindings;
        // bindings[2] and bindings[6] become the superclass's mRootLayout and mRecyclerView.
        super(bindingComponent, root, 5,
                (FrameLayout) bindings[2],
                (RecyclerView) bindings[6]);
        // Tags are cleared once each view is mapped, so the views no longer carry their binding
        // markers.
        this.mRootLayout.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.actionFrame = (FrameLayout) bindings[4];
        this.actionFrame.setTag(null);
        this.actionText = (TextView) bindings[5];
        this.actionText.setTag(null);
        this.mRecyclerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 alone is enough because every mask in executeBindings includes 0x80, so a full
            // refresh rebinds all views.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 24 select the listener and view model setters; any other id returns false and
        // leaves state unchanged, and a variable of the wrong type throws ClassCastException at
        // the cast.
        if (3 == variableId) {
            setListener((GalleryViewModel) variable);
        }
        else if (24 == variableId) {
            setViewModel((PickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable GalleryViewModel Listener) {
        this.mListViewModel = Listener;
        // A listener change alone rebinds no view: 0x20 is outside every mask in executeBindings,
        // because onItemClicked reads mListViewModel at click time.
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable PickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every value mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a new view model
            // re-reads and re-registers all five observables; a null one leaves the text null and
            // the title GONE.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 selectMode, 1 itemChanged, 2
        // selectedIndex, 3 title, 4 selectedPhotos; an unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleModel((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeImageModel((ObservableField) object, fieldId);
            case 2 :
                return onChangeCountModel((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeNameModel((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangePhotosModel((ObservableList<GalleryPhoto>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibleModel(ObservableField<Boolean> VisibleModel, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and causes no rebind. The same
        // rule holds for the four handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageModel(ObservableField ImageModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountModel(ObservableField<Integer> CountModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameModel(ObservableField<String> NameModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhotosModel(ObservableList<GalleryPhoto> PhotosModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local shadows the field. The pending bits are copied and the field is zeroed under
        // the lock, so a change that lands during this pass sets fresh bits for the next pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PickerViewModel viewModel = mViewModel;
        // 0 is View.VISIBLE, so the title stays shown unless select mode reads as false.
        int titleVisibility = 0;
        Object viewModelDataGet;
        ObservableList<GalleryPhoto> viewModelSelectedPhotos;
        Integer viewModelSelectedItemGet;
        String viewModelTitleGet;

        // 0xdf is every bit except 0x20, so a pass triggered only by a listener change skips all
        // observable reads.
        if ((dirtyFlags & 0xdfL) != 0) {
            long dirtyFlagsAnd0xc1L = dirtyFlags & 0xc1L;
            if (dirtyFlagsAnd0xc1L != 0) {
                ObservableField<Boolean> viewModelSelectMode = null;
                if (viewModel != null) {
                    // read viewModel.selectMode
                    viewModelSelectMode = viewModel.selectMode;
                }
                // Slot 0 now follows the current selectMode field, so after a view model swap its
                // changes come from the new object.
                updateRegistration(0, viewModelSelectMode);
                // safeUnbox turns null into false. For example, with a null viewModel,
                // viewModelSelectModeGet is false and titleVisibility becomes GONE.
                boolean viewModelSelectModeGet = ViewDataBinding.safeUnbox(
                        viewModelSelectMode != null ? viewModelSelectMode.get() : null);
                if (dirtyFlagsAnd0xc1L != 0) {
                    if (viewModelSelectModeGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if (!viewModelSelectModeGet) {
                    titleVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField viewModelData = null;
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.itemChanged;
                }
                updateRegistration(1, viewModelData);
                if (viewModelData != null) {
                    viewModelDataGet = viewModelData.get();
                } else {
                    viewModelDataGet = null;
                }
            } else {
                viewModelDataGet = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<Integer> viewModelSelectedItem = null;
                if (viewModel != null) {
                    // read viewModel.selectedItem
                    viewModelSelectedItem = viewModel.selectedIndex;
                }
                updateRegistration(2, viewModelSelectedItem);
                if (viewModelSelectedItem != null) {
                    viewModelSelectedItemGet = viewModelSelectedItem.get();
                } else {
                    viewModelSelectedItemGet = null;
                }
            } else {
                viewModelSelectedItemGet = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(3, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            // For the list, the reference itself is registered and passed on, so no get() call is
            // needed.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedPhotos
                    viewModelSelectedPhotos = viewModel.selectedPhotos;
                } else {
                    viewModelSelectedPhotos = null;
                }
                updateRegistration(4, viewModelSelectedPhotos);
            } else {
                viewModelSelectedPhotos = null;
            }
        } else {
            viewModelSelectedPhotos = null;
            viewModelDataGet = null;
            viewModelTitleGet = null;
            viewModelSelectedItemGet = null;
        }

        // One-time setup on a full refresh: the click listeners and fonts depend on no variable,
        // so only 0x80 applies them.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mRootLayout.setOnClickListener(this.firstClickListener);
            ViewBindingAdapters.setTextFont(this.titleText, "Montserrat-Bold.otf");
            ViewBindingAdapters.setTextFont(this.subtitleText, "Montserrat-Black.otf");
            this.actionFrame.setOnClickListener(this.secondClickListener);
            ViewBindingAdapters.setTextFont(this.actionText, "Montserrat-Black.otf");
        }
        // Each view is updated only when its own bit, 0x40 or 0x80 is set. For example, a title
        // change sets 0x8: 0x8 & 0xc8 is nonzero, but 0x8 masked with 0xc1, 0xd0, 0xc2 and 0xc4
        // gives 0. So only setText runs.
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Within one pass the photo list is bound before the data value and the selected index
            // are applied to the same RecyclerView.
            PhotoBindingAdapters.bindPhotos(this.mRecyclerView, viewModelSelectedPhotos);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            CommonBindingAdapters.invalidateData(this.mRecyclerView, viewModelDataGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            CommonBindingAdapters.setSelectedItem(this.mRecyclerView, viewModelSelectedItemGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int index, View view) {
        // index is the id given to each ClickListener. The listener is read at click time, so a
        // GalleryViewModel set after binding still gets clicks, and a null one makes the click do
        // nothing.
        switch(index) {
            case 1: {
                GalleryViewModel Listener = mListViewModel;
                boolean hasListener = (Listener) != (null);
                if (hasListener) {
                    Listener.openPicker();
                }
                break;
            }
            case 2: {
                GalleryViewModel listener = mListViewModel;
                boolean hasListener = (listener) != (null);
                if (hasListener) {
                    listener.requestCameraPermission();
                }
                break;
            }
        }
    }
}
