/*
 * Binds a gallery screen's constraint layout to a DropboxGalleryViewModel and a
 * DropboxGalleryFragment handler. The model's observable fields and lists are registered in ten
 * numbered slots. When one of them reports a change, the matching bit is set in a shared
 * dirty-flag word and a rebind is requested. executeBindings takes and clears that word under the
 * object lock, then reads again only the model values whose bits are set. It pushes them into
 * group visibilities, the two recycler views and the fragment's static bindGalleryState, and the
 * access button's click comes back through onItemClicked to the model's unlinkAccount.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.BR;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.data.model.common.gallery.GalleryFileItem;
import com.garrorix.garrorix.gallery.PhotoBindingAdapters;
import com.garrorix.garrorix.gallery.PhotoClickEvent;
import com.garrorix.garrorix.presentation.dropbox.gallery.DropboxGalleryFragment;
import com.garrorix.garrorix.presentation.dropbox.gallery.DropboxGalleryViewModel;

/**
 * Implements the click callback so that the single listener built in the constructor can report
 * clicks back into this instance.
 */
public class FilesEmptyBinding extends com.garrorix.garrorix.databinding.FilesEmptyBindingBase implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    /**
     * There are no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that take no bound expressions to slots 7 to 14 of the bindings array,
     * so mapBindings can still find them. Slots 0 to 6 hold the root and the six views updated in
     * executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.sv_files, 8);
        sViewsWithIds.put(R.id.iv_no_access_image, 9);
        sViewsWithIds.put(R.id.tv_access_title, 10);
        sViewsWithIds.put(R.id.tv_access_description, 11);
        sViewsWithIds.put(R.id.iv_no_photos_image, 12);
        sViewsWithIds.put(R.id.tv_title_no_photo, 13);
        sViewsWithIds.put(R.id.tv_no_photo_description, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener with id 1 that points back at this binding. It is created once in the constructor
     * and attached to accessButton on the first binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 15-slot array, indices 0 to 14,
     * matching the highest slot in sViewsWithIds. The private constructor then unpacks that array.
     */
    public FilesEmptyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed up is the number of observable slots, matching cases 0 to 9 in onFieldChange.
     * The casts rely on each array slot holding the view type the layout put there; otherwise they
     * throw ClassCastException.
     */
    private FilesEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.emptyGroup.setTag(null);
        this.accessButton.setTag(null);
        this.contentGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noPhotosGroup.setTag(null);
        this.folderList.setTag(null);
        this.photoGrid.setTag(null);
        // Associates the root view with this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        // Replaces the initial -1 of mDirtyFlags with only the 0x1000 bit. Every mask tested in
        // executeBindings contains that bit, so the first pass reads every value and also wires
        // the access button.
        invalidateAll();
    }

    /**
     * Assigns the flag rather than OR-ing it, which drops any pending per-field bits. That is
     * enough because 0x1000 is part of every test in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set, that is, between a change or setter call and the
     * next executeBindings, which zeroes the word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable ids 23 and 24 go to the handler and model setters; any other id leaves state
     * untouched and returns false. A value of the wrong class for a matching id throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setHandler((DropboxGalleryFragment) variable);
        }
        else if (24 == variableId) {
            setViewModel((DropboxGalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The fragment is used only as the last argument of bindGalleryState. Its bit 0x400 appears
     * only in mask 0x1e43, so replacing it repeats just that call.
     */
    @Override
    public void setHandler(@Nullable DropboxGalleryFragment FilesState) {
        this.mFilesState = FilesState;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Replacing the model sets 0x800, which every per-value mask includes, so all model values and
     * their registrations are refreshed. With null, each slot is re-registered with null, and the
     * values fall back to null, false or 0.
     */
    @Override
    public void setViewModel(@Nullable DropboxGalleryViewModel FilesViewModel) {
        this.mFilesViewModel = FilesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Dispatches on the slot number given to updateRegistration in executeBindings. The result
     * says whether a bit was set; a slot outside 0 to 9 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField0((ObservableField<PhotoClickEvent>) object, fieldId);
            case 1 :
                return onChangeField1((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeField2((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeField3((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeList4((ObservableList<GalleryFileItem>) object, fieldId);
            case 5 :
                return onChangeField5((ObservableField) object, fieldId);
            case 6 :
                return onChangeField6((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeList7((ObservableList<GalleryFileItem>) object, fieldId);
            case 8 :
                return onChangeField8((ObservableField<Boolean>) object, fieldId);
            case 9 :
                return onChangeField9((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler of this kind sets one bit: slot n sets 1 shifted left by n, so slot 0 sets 0x1
     * and slot 9 sets 0x200. Only the BR._all property id is handled; any other id changes nothing
     * and returns false.
     */
    private boolean onChangeField0(ObservableField<PhotoClickEvent> FilesViewModelPreview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField1(ObservableField<Boolean> FilesViewModelNoConnectionError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField2(ObservableField<Boolean> FilesViewModelEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField3(ObservableField<Integer> FilesViewModelSelectedIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The folders bit 0x10 feeds both folderList and the contentGroup visibility test, through
     * masks 0x1810 and 0x1890.
     */
    private boolean onChangeList4(ObservableList<GalleryFileItem> FilesViewModelFolders, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * itemChanged is held as a raw ObservableField. Its value is only passed on to invalidateData,
     * so its type is not examined here.
     */
    private boolean onChangeField5(ObservableField FilesViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField6(ObservableField<String> FilesViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A photos change (0x80) affects both the grid's contents and, together with folders, whether
     * contentGroup shows.
     */
    private boolean onChangeList7(ObservableList<GalleryFileItem> FilesViewModelPhotos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The linked bit 0x100 drives only the visibility of emptyGroup.
     */
    private boolean onChangeField8(ObservableField<Boolean> FilesViewModelLinked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * loading (0x200) is one of the four values handed together to bindGalleryState.
     */
    private boolean onChangeField9(ObservableField<Boolean> FilesViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block below tests a mask made of its own bits plus 0x800 (model replaced) and 0x1000
     * (full invalidate). For example, 0x1804 is the empty-field bit 0x4 plus those two.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the word under the lock means a change arriving during this pass sets
        // fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DropboxGalleryFragment filesState = mFilesState;
        DropboxGalleryViewModel filesViewModel = mFilesViewModel;
        PhotoClickEvent filesViewModelPreviewGet;
        Boolean filesViewModelNoConnectionErrorGet;
        Object filesViewModelCountGet;
        boolean filesViewModelPhotosIsEmpty;
        int filesViewModelLinkedViewINVISIBLEViewVISIBLE;
        String filesViewModelErrorMessageGet;
        Integer filesViewModelSelectedIndexGet;
        Boolean filesViewModelLoadingGet;
        ObservableList<GalleryFileItem> filesViewModelPhotos;
        int filesViewModelEmptyViewVISIBLEViewINVISIBLE;
        ObservableList<GalleryFileItem> filesViewModelFolders;

        // 0x1fff covers all thirteen bits: slots 0 to 9, handler, model and invalidate. If none is
        // set, the else branch only resets the locals.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // 0x1e43 joins preview (0x1), no-connection (0x2), error message (0x40), loading
            // (0x200), the handler (0x400) and the two shared bits. These four values and the
            // handler are passed together in one call.
            if ((dirtyFlags & 0x1e43L) != 0) {
                ObservableField<PhotoClickEvent> filesViewModelPreview;
                ObservableField<Boolean> filesViewModelNoConnectionError;
                ObservableField<String> filesViewModelErrorMessage;
                ObservableField<Boolean> filesViewModelLoading;
                if (filesViewModel != null) {
                    filesViewModelPreview = filesViewModel.pendingAnimation;
                    filesViewModelNoConnectionError = filesViewModel.noConnectionError;
                    filesViewModelErrorMessage = filesViewModel.errorMessage;
                    filesViewModelLoading = filesViewModel.loading;
                } else {
                    filesViewModelErrorMessage = null;
                    filesViewModelPreview = null;
                    filesViewModelNoConnectionError = null;
                    filesViewModelLoading = null;
                }
                // Re-registering on every pass moves each listener to the current model's field,
                // or clears the slot when the field or model is null.
                updateRegistration(0, filesViewModelPreview);
                updateRegistration(1, filesViewModelNoConnectionError);
                updateRegistration(6, filesViewModelErrorMessage);
                updateRegistration(9, filesViewModelLoading);
                filesViewModelPreviewGet = filesViewModelPreview != null ? filesViewModelPreview.get() : null;
                filesViewModelNoConnectionErrorGet = filesViewModelNoConnectionError != null ? filesViewModelNoConnectionError.get() : null;
                if (filesViewModelErrorMessage != null) {
                    filesViewModelErrorMessageGet = filesViewModelErrorMessage.get();
                } else {
                    filesViewModelErrorMessageGet = null;
                }
                if (filesViewModelLoading != null) {
                    filesViewModelLoadingGet = filesViewModelLoading.get();
                } else {
                    filesViewModelLoadingGet = null;
                }
            } else {
                filesViewModelErrorMessageGet = null;
                filesViewModelPreviewGet = null;
                filesViewModelNoConnectionErrorGet = null;
                filesViewModelLoadingGet = null;
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableField<Boolean> filesViewModelEmpty;
                if (filesViewModel != null) {
                    filesViewModelEmpty = filesViewModel.empty;
                } else {
                    filesViewModelEmpty = null;
                }
                updateRegistration(2, filesViewModelEmpty);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset field
                // hides the no-photos group.
                boolean safeUnboxFilesViewModelEmpty = ViewDataBinding.safeUnbox(filesViewModelEmpty != null ? filesViewModelEmpty.get() : null);
                if ((dirtyFlags & 0x1804L) != 0) {
                    if (safeUnboxFilesViewModelEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // the "no photos" group is shown only while the model reports an empty folder
                filesViewModelEmptyViewVISIBLEViewINVISIBLE = ((safeUnboxFilesViewModelEmpty) ? (View.VISIBLE) : (View.INVISIBLE));
            } else {
                // This 0 placeholder is not applied, since the setVisibility below is guarded by
                // the same mask 0x1804.
                filesViewModelEmptyViewVISIBLEViewINVISIBLE = 0;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableField<Integer> filesViewModelSelectedIndex;
                if (filesViewModel != null) {
                    filesViewModelSelectedIndex = filesViewModel.selectedIndex;
                } else {
                    filesViewModelSelectedIndex = null;
                }
                updateRegistration(3, filesViewModelSelectedIndex);
                if (filesViewModelSelectedIndex != null) {
                    filesViewModelSelectedIndexGet = filesViewModelSelectedIndex.get();
                } else {
                    filesViewModelSelectedIndexGet = null;
                }
            } else {
                filesViewModelSelectedIndexGet = null;
            }
            // Folders are read here only when their bit or a shared bit is set. Otherwise the
            // local stays null and is fetched further down if the photos check needs it.
            if ((dirtyFlags & 0x1810L) != 0) {
                if (filesViewModel != null) {
                    filesViewModelFolders = filesViewModel.folders;
                } else {
                    filesViewModelFolders = null;
                }
                updateRegistration(4, filesViewModelFolders);
            } else {
                filesViewModelFolders = null;
            }
            // The current value of itemChanged is passed unchanged to invalidateData; with no
            // model it is null.
            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableField filesViewModelCount;
                if (filesViewModel != null) {
                    filesViewModelCount = filesViewModel.itemChanged;
                } else {
                    filesViewModelCount = null;
                }
                updateRegistration(5, filesViewModelCount);
                if (filesViewModelCount != null) {
                    filesViewModelCountGet = filesViewModelCount.get();
                } else {
                    filesViewModelCountGet = null;
                }
            } else {
                filesViewModelCountGet = null;
            }
            // 0x1890 includes the folders bit 0x10 as well as photos 0x80, because contentGroup's
            // visibility depends on both lists. A null photos list counts as not empty here.
            if ((dirtyFlags & 0x1890L) != 0) {
                if (filesViewModel != null) {
                    filesViewModelPhotos = filesViewModel.photos;
                } else {
                    filesViewModelPhotos = null;
                }
                updateRegistration(7, filesViewModelPhotos);
                if (filesViewModelPhotos != null) {
                    filesViewModelPhotosIsEmpty = filesViewModelPhotos.isEmpty();
                } else {
                    filesViewModelPhotosIsEmpty = false;
                }
                if ((dirtyFlags & 0x1890L) != 0) {
                    // Marks bit 0x40000 in the local copy of the flags when photos are empty; that
                    // bit is what triggers the folders check below.
                    if (filesViewModelPhotosIsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                filesViewModelPhotos = null;
                filesViewModelPhotosIsEmpty = false;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<Boolean> filesViewModelLinked;
                if (filesViewModel != null) {
                    filesViewModelLinked = filesViewModel.linked;
                } else {
                    filesViewModelLinked = null;
                }
                updateRegistration(8, filesViewModelLinked);
                boolean safeUnboxFilesViewModelLinked = ViewDataBinding.safeUnbox(filesViewModelLinked != null ? filesViewModelLinked.get() : null);
                if ((dirtyFlags & 0x1900L) != 0) {
                    if (safeUnboxFilesViewModelLinked) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // The result is the inverse of the linked flag. If linked is true, emptyGroup
                // becomes INVISIBLE; if it is false or missing, emptyGroup becomes VISIBLE.
                filesViewModelLinkedViewINVISIBLEViewVISIBLE = ((safeUnboxFilesViewModelLinked) ? (View.INVISIBLE) : (View.VISIBLE));
            } else {
                filesViewModelLinkedViewINVISIBLEViewVISIBLE = 0;
            }
        } else {
            filesViewModelLinkedViewINVISIBLEViewVISIBLE = 0;
            filesViewModelPhotosIsEmpty = false;
            filesViewModelFolders = null;
            filesViewModelPreviewGet = null;
            filesViewModelNoConnectionErrorGet = null;
            filesViewModelLoadingGet = null;
            filesViewModelEmptyViewVISIBLEViewINVISIBLE = 0;
            filesViewModelPhotos = null;
            filesViewModelCountGet = null;
            filesViewModelSelectedIndexGet = null;
            filesViewModelErrorMessageGet = null;
        }

        // the folders are only inspected when the photo list is empty
        boolean filesViewModelFoldersIsEmpty;
        // When only the photos bit 0x80 was set, the folders local is still null from the branch
        // above. It is therefore fetched and registered again here before isEmpty is asked.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (filesViewModel != null) {
                filesViewModelFolders = filesViewModel.folders;
            }
            updateRegistration(4, filesViewModelFolders);
            if (filesViewModelFolders != null) {
                filesViewModelFoldersIsEmpty = filesViewModelFolders.isEmpty();
            } else {
                filesViewModelFoldersIsEmpty = false;
            }
        } else {
            filesViewModelFoldersIsEmpty = false;
        }
        int filesViewModelFilesIsEmptyViewINVISIBLEViewVISIBLE;
        if ((dirtyFlags & 0x1890L) != 0) {
            // contentGroup hides only when both lists are empty, so non-empty photos force the
            // folders flag back to false.
            if (!filesViewModelPhotosIsEmpty) {
                filesViewModelFoldersIsEmpty = false;
            }
            if ((dirtyFlags & 0x1890L) != 0) {
                if (filesViewModelFoldersIsEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Worked cases: photos empty and folders empty gives INVISIBLE. Empty photos with one
            // folder, or any photo at all, gives VISIBLE. A null list counts as non-empty, so the
            // group shows.
            filesViewModelFilesIsEmptyViewINVISIBLEViewVISIBLE = ((filesViewModelFoldersIsEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
        } else {
            filesViewModelFilesIsEmptyViewINVISIBLEViewVISIBLE = 0;
        }

        if ((dirtyFlags & 0x1900L) != 0) {
            this.emptyGroup.setVisibility(filesViewModelLinkedViewINVISIBLEViewVISIBLE);
        }
        // The access button gets mCallback1 and a fixed font asset only on a full invalidate,
        // which the constructor triggers. Setting the model or handler does not redo this.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.accessButton.setOnClickListener(mCallback1);
            ViewBindingAdapters.setTextFont(this.accessButton, "Montserrat-Regular.otf");
        }
        if ((dirtyFlags & 0x1890L) != 0) {
            this.contentGroup.setVisibility(filesViewModelFilesIsEmptyViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1e43L) != 0) {
            // One call carries all four state values and the handler. A change to any one of them
            // repeats the call with the others' current values, which were all read in the same
            // block.
            DropboxGalleryFragment.bindGalleryState(this.mboundView0, filesViewModelNoConnectionErrorGet, filesViewModelPreviewGet, filesViewModelErrorMessageGet, filesViewModelLoadingGet, filesState);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.noPhotosGroup.setVisibility(filesViewModelEmptyViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // The folder list and the photo grid use the same bindFiles adapter, each receiving
            // its own list, or null when there is no model.
            PhotoBindingAdapters.bindFiles(this.folderList, filesViewModelFolders);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            PhotoBindingAdapters.bindFiles(this.photoGrid, filesViewModelPhotos);
        }
        // Within a pass, the photo grid first receives its list, then invalidateData with the
        // value of itemChanged, then the selected index.
        if ((dirtyFlags & 0x1820L) != 0) {
            CommonBindingAdapters.invalidateData(this.photoGrid, filesViewModelCountGet);
        }
        // A null index is passed through when the model or its selectedIndex field is missing.
        if ((dirtyFlags & 0x1808L) != 0) {
            CommonBindingAdapters.setSelectedItem(this.photoGrid, filesViewModelSelectedIndexGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int ID, android.view.View view) {
        // localize variables for thread safety
        DropboxGalleryViewModel filesViewModel = mFilesViewModel;
        // Reads the model into a local once, so a concurrent setViewModel(null) cannot clear
        // it between the check and the call. The ID is not read because only callback 1 exists. A
        // click with no model does nothing.
        boolean filesViewModelJavaLangObjectNull = false;



        filesViewModelJavaLangObjectNull = (filesViewModel) != (null);
        if (filesViewModelJavaLangObjectNull) {


            // accessButton is the only view given mCallback1, so a click on it ends here and
            // unlinks the account on the model current at click time.
            filesViewModel.unlinkAccount();
        }
    }
}
