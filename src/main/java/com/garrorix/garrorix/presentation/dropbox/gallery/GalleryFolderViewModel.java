/*
 * Describes the rows of the folder list. copy() makes a new descriptor that shares the navigator,
 * the folder navigator and the layout, and bind fills folderName from the bound item. Clicks go
 * through FolderNavigator, which DropboxGalleryViewModel implements.
 */
package com.garrorix.garrorix.presentation.dropbox.gallery;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.common.gallery.GalleryFileItem;
import com.garrorix.garrorix.data.model.common.gallery.GalleryFolder;
import com.garrorix.garrorix.gallery.PhotoItemListener;
import com.garrorix.garrorix.navigation.Navigator;

/**
 * Descriptor for one folder row. Tapping the row hands the folder's original path to the
 * folderNavigator.
 */
public class GalleryFolderViewModel extends HeaderFooterAdapter.ItemDescriptor<GalleryFileItem> {
    public final ObservableField<String> folderName = new ObservableField<>();
    protected Navigator navigator;
    protected FolderNavigator folderNavigator;
    protected int layoutId;


    public GalleryFolderViewModel(Navigator navigator, final FolderNavigator folderNavigator, final int layoutId) {
        super(layoutId);
        this.navigator = navigator;
        this.folderNavigator = folderNavigator;
        this.layoutId = layoutId;
    }

    @Override
    public HeaderFooterAdapter.ItemDescriptor<GalleryFileItem> copy() {
        // Each copy gets its own folderName field, so rows do not overwrite each other's names.
        return new GalleryFolderViewModel(navigator, folderNavigator, layoutId);
    }

    public void openFolderClick() {
        folderNavigator.openFolder(getValue().getOriginalPath());
    }

    @Override
    public void bind(GalleryFileItem item) {
        super.bind(item);
        // The cast assumes that every item bound here is a GalleryFolder, as in the folders list
        // filled by toGalleryFolders.
        GalleryFolder folder = (GalleryFolder) item;
        folderName.set(folder.getName());
    }

    /**
     * Extends PhotoItemListener, so one object can serve both the photo cells and the folder rows.
     */
    interface FolderNavigator extends PhotoItemListener {
        void openFolder(String path);
    }
}
