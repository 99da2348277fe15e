/*
 * Binds two clickable containers, two text views and a RecyclerView to two view models:
 * itemsViewModel supplies three observables that drive the list, while bufferViewModel is read
 * only when a container is clicked. Setters and observable callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and pushes only the affected
 * values into the views. Clicks arrive through onItemClicked, carrying the id that was given to
 * each ClickListener.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.garrorix.garrorix.gallery.PickerViewModel;
import com.garrorix.garrorix.gallery.screen.GalleryViewModel;
import com.garrorix.garrorix.listeners.ClickListener;

public class FragmentPhotoBufferNewBindingImpl extends FragmentPhotoBufferNewBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps R.id.buttons to binding slot 6, the only view found by id rather than by tag; that slot
     * is the first view handed to super.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final TextView mboundView2;

    /**
     * Bits: 0x1 itemChanged, 0x2 selectedIndex, 0x4 selectedPhotos, 0x8 bufferViewModel, 0x10
     * itemsViewModel, 0x20 full refresh. The -1 start value is replaced by 0x20 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private final View.OnClickListener mCallback1;

    @Nullable
    private final View.OnClickListener mCallback3;

    public FragmentPhotoBufferNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Seven views are mapped from the inflated root, with slot 6 coming from sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPhotoBufferNewBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
      // The 3 is the number of observable slots that executeBindings registers with
      // updateRegistration (0, 1 and 2).
      super(bindingComponent, root, 3
          , (ConstraintLayout) bindings[6]
          , (LinearLayout) bindings[1]
          , (LinearLayout) bindings[3]
          , (RecyclerView) bindings[5]
          , (TextView) bindings[4]
          );
      this.containerStart.setTag(null);
      this.containerEnd.setTag(null);
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView2 = (TextView) bindings[2];
      this.mboundView2.setTag(null);
      this.recyclerView.setTag(null);
      this.titleView.setTag(null);
      setRootTag(root);
      // listeners
      mCallback1 = new ClickListener(this, 1);
      mCallback3 = new ClickListener(this, 2);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
          // Sets only the full-refresh bit and replaces any earlier bits; every mask in
          // executeBindings includes 0x20, so the next pass rebinds everything.
          mDirtyFlags = 0x20L;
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
        // Ids other than 24 and 3 are rejected with false, and nothing is stored.
        boolean variableSet = true;
        if (24 == variableId) {
            setItemsViewModel((PickerViewModel) variable);
        }
        else if (3 == variableId) {
            setBufferViewModel((GalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemsViewModel(@Nullable PickerViewModel ItemsViewModel) {
        this.itemsViewModel = ItemsViewModel;
        synchronized(this) {
            // 0x10 is part of the 0x31, 0x32 and 0x34 masks, so a new itemsViewModel re-reads and
            // re-registers all three of its observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setBufferViewModel(@Nullable GalleryViewModel BufferViewModel) {
        this.bufferViewModel = BufferViewModel;
        synchronized(this) {
            // 0x8 is in no executeBindings mask: bufferViewModel feeds no view and is read only at
            // click time in onItemClicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration; returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onFirstFieldChange((ObservableField) object, fieldId);
            case 1 :
                return onCountChange((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onPhotosChange((ObservableList<GalleryPhoto>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstFieldChange(ObservableField itemsViewModelFirstField, int fieldId) {
        // Only fieldId 0, meaning the whole observable changed, sets a bit; any other property id
        // returns false and causes no rebind. The same rule holds in the two handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChange(ObservableField<Integer> itemsViewModelCountField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhotosChange(ObservableList<GalleryPhoto> itemsViewModelSelectedPhotos, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set by another thread during
            // this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickerViewModel itemsViewModel = this.itemsViewModel;
        Object itemsViewModelFirstFieldGet = null;
        ObservableList<GalleryPhoto> itemsViewModelSelectedPhotos = null;
        ObservableField<Integer> itemsViewModelCountField = null;
        ObservableField itemsViewModelFirstField = null;
        Integer itemsViewModelCountFieldGet = null;

        // Example: a change of selectedIndex leaves only 0x2 set. Because 0x2 & 0x31 and 0x2 &
        // 0x34 are both zero, only the 0x32 branch reads the Integer, and only setSelectedItem
        // runs below.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (itemsViewModel != null) {
                    // read itemsViewModel.firstField
                    itemsViewModelFirstField = itemsViewModel.itemChanged;
                }
                // With no view model the field stays null, and registering null drops the listener
                // on the previous observable; the adapters below then receive null.
                updateRegistration(0, itemsViewModelFirstField);

                if (itemsViewModelFirstField != null) {
                    // read itemsViewModel.firstField.get()
                    itemsViewModelFirstFieldGet = itemsViewModelFirstField.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (itemsViewModel != null) {
                    // read itemsViewModel.countField
                    itemsViewModelCountField = itemsViewModel.selectedIndex;
                }
                updateRegistration(1, itemsViewModelCountField);

                if (itemsViewModelCountField != null) {
                    // read itemsViewModel.countField.get()
                    itemsViewModelCountFieldGet = itemsViewModelCountField.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (itemsViewModel != null) {
                    // read itemsViewModel.selectedPhotos
                    itemsViewModelSelectedPhotos = itemsViewModel.selectedPhotos;
                }
                updateRegistration(2, itemsViewModelSelectedPhotos);
            }
        }
        // Listeners and fonts are applied only on a full refresh, never when just a view model or
        // an observable changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.containerStart.setOnClickListener(mCallback1);
            this.containerEnd.setOnClickListener(mCallback3);
            ViewBindingAdapters.setTextFont(this.mboundView2, "Montserrat-SemiBold.otf");
            ViewBindingAdapters.setTextFont(this.titleView, "Montserrat-SemiBold.otf");
        }
        if ((dirtyFlags & 0x34L) != 0) {
            PhotoBindingAdapters.bindPhotos(this.recyclerView, itemsViewModelSelectedPhotos);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CommonBindingAdapters.invalidateData(this.recyclerView, itemsViewModelFirstFieldGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            CommonBindingAdapters.setSelectedItem(this.recyclerView, itemsViewModelCountFieldGet);
        }
    }
    @Override
    public final void onItemClicked(int callbackArg_0, View callbackArg_1) {
        GalleryViewModel bufferViewModel = this.bufferViewModel;
        boolean bufferViewModelJavaLangObjectNull = false;



        // When bufferViewModel is null the click is ignored.
        bufferViewModelJavaLangObjectNull = (bufferViewModel) != (null);
        if (bufferViewModelJavaLangObjectNull) {




            // Case 1 comes from containerStart and case 2 from containerEnd; any other id does
            // nothing.
            switch(callbackArg_0) {
                case 1: {
                    bufferViewModel.openPicker();
                    break;
                }
                case 2: {
                    bufferViewModel.requestCameraPermission();
                    break;
                }
            }
        }
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttons, 6);
    }
    }
