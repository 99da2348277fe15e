/*
 * Binds a device gallery screen to a GalleryViewModel. Seven observable fields and lists on the
 * view model control the visibility of several groups and lists, the data of two recyclers, a
 * title pushed to both and a selected index. Each source has its own bit in dirtyFlags, set by its
 * change handler. executeBindings clears the bits, rereads only the marked sources and applies
 * each output under the same mask. The add button's click reaches onItemClicked through a
 * ClickListener with id 1.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.garrorix.garrorix.data.model.common.gallery.GalleryFolder;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.gallery.PhotoBindingAdapters;
import com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryViewModel;

public class FragmentGalleryBindingImpl extends FragmentGalleryBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // Views that have ids but no binding expressions get slots 7 to 14, after the root (0) and the
    // tagged views (1 to 6), for 15 slots in all.
    viewIds.put(R.id.divider, 7);
    viewIds.put(R.id.recyclers_container, 8);
    viewIds.put(R.id.iv_no_access_image, 9);
    viewIds.put(R.id.tv_access_title, 10);
    viewIds.put(R.id.tv_access_description, 11);
    viewIds.put(R.id.iv_no_photos_image, 12);
    viewIds.put(R.id.tv_title_no_photo, 13);
    viewIds.put(R.id.tv_no_photo_description, 14);
  }

  @Nullable
  private final View.OnClickListener clickListener;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // runtime
  private long dirtyFlags = -1;

  public FragmentGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIds));
  }

  /**
   * Each handler sets one bit on a whole-object change (fieldId 0) and ignores other property ids:
   * 0x1 isEmpty, 0x2 selectedIndex, 0x4 folders, 0x8 isLoading, 0x10 errorState, 0x20 title, 0x40
   * selectedPhotos.
   */
  private boolean onPhotosChanged(ObservableList<GalleryPhoto> Photos, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x40;
        return true;
      }
    }
    return false;
  }

  private boolean onProgressChanged(ObservableField<Boolean> Progress, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8;
        return true;
      }
    }
    return false;
  }

  private boolean onLoadingChanged(ObservableField<Boolean> Loading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }

  private boolean onFoldersChanged(ObservableList<GalleryFolder> Folders, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4;
        return true;
      }
    }
    return false;
  }

  private boolean onAccessChanged(ObservableField<Boolean> Access, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10;
        return true;
      }
    }
    return false;
  }

  private boolean onTitleChanged(ObservableField Title, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x20;
        return true;
      }
    }
    return false;
  }

  private boolean onCountChanged(ObservableField<Integer> Count, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2;
        return true;
      }
    }
    return false;
  }

  /**
   * Bits 0x80 (view model replaced) and 0x100 (full refresh) are in every mask, so either one
   * rereads all seven sources. Each mask adds one source bit; for example, 0x188 adds isLoading
   * 0x8.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    GalleryViewModel device = mDevice;
    int contentGroupVisibility;
    int loadingGroupVisibility;
    int photoListVisibility;
    Integer count;
    Object title;
    ObservableList<GalleryFolder> folders;
    int emptyGroupVisibility;
    ObservableList<GalleryPhoto> photos;
    int folderListVisibility;
    // 0x1ff covers all nine input bits. The defaults of zero, which equals View.VISIBLE, never
    // reach a view, because each apply step below uses the same mask as its computation.
    if ((dirtyFlags & 0x1ffL) != 0) {
      if ((dirtyFlags & 0x181L) != 0) {
        ObservableField<Boolean> loadingField = device != null ? device.isEmpty : null;
        // Index 0 sends later changes of isEmpty to onLoadingChanged; a null field clears the old
        // listener.
        updateRegistration(0, loadingField);
        boolean isLoading = ViewDataBinding.safeUnbox(loadingField != null ? loadingField.get() : null);
        dirtyFlags |= isLoading ? 0x4000L : 0x2000L;
        // For example, isEmpty true makes contentGroup VISIBLE, while false or null makes it
        // INVISIBLE.
        contentGroupVisibility = isLoading ? View.VISIBLE : View.INVISIBLE;
      } else {
        contentGroupVisibility = 0;
      }

      if ((dirtyFlags & 0x182L) != 0) {
        ObservableField<Integer> countField = device != null ? device.selectedIndex : null;
        updateRegistration(1, countField);
        count = countField != null ? countField.get() : null;
      } else {
        count = null;
      }

      if ((dirtyFlags & 0x184L) != 0) {
        folders = device != null ? device.folders : null;
        updateRegistration(2, folders);
        // A null list counts as not empty, so loadingGroup stays VISIBLE; only an empty list that
        // is present hides it.
        boolean foldersEmpty = folders != null && folders.isEmpty();
        dirtyFlags |= foldersEmpty ? 0x1000L : 0x800L;
        loadingGroupVisibility = foldersEmpty ? View.INVISIBLE : View.VISIBLE;
      } else {
        folders = null;
        loadingGroupVisibility = 0;
      }

      if ((dirtyFlags & 0x188L) != 0) {
        ObservableField<Boolean> progressField = device != null ? device.isLoading : null;
        updateRegistration(3, progressField);
        boolean inProgress = ViewDataBinding.safeUnbox(progressField != null ? progressField.get() : null);
        dirtyFlags |= inProgress ? 0x400L : 0x200L;
        // isLoading true hides emptyGroup (INVISIBLE); false or null shows it.
        emptyGroupVisibility = inProgress ? View.INVISIBLE : View.VISIBLE;
      } else {
        emptyGroupVisibility = 0;
      }

      if ((dirtyFlags & 0x190L) != 0) {
        ObservableField<Boolean> accessField = device != null ? device.errorState : null;
        updateRegistration(4, accessField);
        boolean hasAccess = ViewDataBinding.safeUnbox(accessField != null ? accessField.get() : null);
        if (hasAccess) {
          dirtyFlags |= 0x10000L;
          dirtyFlags |= 0x40000L;
        } else {
          dirtyFlags |= 0x8000L;
          dirtyFlags |= 0x20000L;
        }
        // errorState switches the two lists against each other: true shows folderList and removes
        // photoList from the layout (GONE), and false does the reverse.
        photoListVisibility = hasAccess ? View.GONE : View.VISIBLE;
        folderListVisibility = hasAccess ? View.VISIBLE : View.GONE;
      } else {
        photoListVisibility = 0;
        folderListVisibility = 0;
      }

      if ((dirtyFlags & 0x1a0L) != 0) {
        ObservableField titleField = device != null ? device.title : null;
        updateRegistration(5, titleField);
        // The title field is untyped, so its value travels on as an Object.
        title = titleField != null ? titleField.get() : null;
      } else {
        title = null;
      }

      if ((dirtyFlags & 0x1c0L) != 0) {
        photos = device != null ? device.selectedPhotos : null;
        updateRegistration(6, photos);
      } else {
        photos = null;
      }
    } else {
      folders = null;
      title = null;
      photos = null;
      count = null;
      folderListVisibility = 0;
      contentGroupVisibility = 0;
      emptyGroupVisibility = 0;
      loadingGroupVisibility = 0;
      photoListVisibility = 0;
    }
    if ((dirtyFlags & 0x188L) != 0) {
      this.emptyGroup.setVisibility(emptyGroupVisibility);
    }
    // The listener and the font have no observable input, so they are set only on a full refresh.
    if ((dirtyFlags & 0x100L) != 0) {
      this.addButton.setOnClickListener(clickListener);
      ViewBindingAdapters.setTextFont(this.addButton, "Montserrat-Regular.otf");
    }
    if ((dirtyFlags & 0x184L) != 0) {
      this.loadingGroup.setVisibility(loadingGroupVisibility);
      // The folders list is bound into photoList, under the same mask as loadingGroup.
      PhotoBindingAdapters.bindFolders(this.photoList, folders);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      this.contentGroup.setVisibility(contentGroupVisibility);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      this.photoList.setVisibility(photoListVisibility);
      this.folderList.setVisibility(folderListVisibility);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      // A title change is pushed to both recyclers.
      CommonBindingAdapters.invalidateData(this.photoList, title);
      CommonBindingAdapters.invalidateData(this.folderList, title);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
      // Selected photos go to folderList, as does the selected index below.
      PhotoBindingAdapters.bindPhotos(this.folderList, photos);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      CommonBindingAdapters.setSelectedItem(this.folderList, count);
    }
  }
  /**
   * With no view model the tap is ignored; the id is not checked, because 1 is the only source.
   */
  @Override
  public final void onItemClicked(int sourceId , View callbackArg_0) {
    GalleryViewModel device = mDevice;
    boolean deviceJavaLangObjectNull = (device) != (null);
    if (deviceJavaLangObjectNull) {
      device.requestStoragePermissionWithPrompt();
    }
  }
  /**
   * There are no included bindings, so only this binding's bits count.
   */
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
  public void invalidateAll() {
    synchronized(this) {
        // Assigns only the full-refresh bit, which lies in every mask.
        dirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 24 is accepted; any other id returns false.
    if (24 == variableId) {
      setDevice((GalleryViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
    }

    /**
     * localFieldId is the index passed to updateRegistration: 0 isEmpty, 1 selectedIndex, 2
     * folders, 3 isLoading, 4 errorState, 5 title, 6 selectedPhotos.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onCountChanged((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onFoldersChanged((ObservableList<GalleryFolder>) object, fieldId);
            case 3 :
                return onProgressChanged((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onAccessChanged((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onTitleChanged((ObservableField) object, fieldId);
            case 6 :
                return onPhotosChanged((ObservableList<GalleryPhoto>) object, fieldId);
        }
        return false;
    }

  /**
   * Sets 0x80 so that all sources are reread and re-registered from the new view model; 24 matches
   * the id in setVariable.
   */
  @Override
  public void setDevice(@Nullable GalleryViewModel Device) {
    this.mDevice = Device;
    synchronized(this) {
        dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  /**
   * Slot 0 is the root layout, 1 to 6 are the tagged views and 7 to 14 the id-only views; the 7
   * passed to super is the number of observable ids.
   */
  private FragmentGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 7
            , (Group) bindings[4]
            , (Button) bindings[5]
            , (View) bindings[7]
            , (Group) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (Group) bindings[6]
            , (FrameLayout) bindings[8]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            );
    // Only the tagged views and the root have their tags cleared; id-only views are left as
    // mapped.
    this.emptyGroup.setTag(null);
    this.addButton.setTag(null);
    this.loadingGroup.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentGroup.setTag(null);
    this.photoList.setTag(null);
    this.folderList.setTag(null);
    setRootTag(root);
    // Must be assigned before the first executeBindings, which attaches it to addButton when the
    // full-refresh bit is set.
    clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

}
