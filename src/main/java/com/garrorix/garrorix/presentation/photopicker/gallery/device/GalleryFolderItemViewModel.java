/*
 * Row model for one device gallery folder in a grid. bind copies the folder's path, count and name
 * into observables for the layout. selectFolder writes the folder name into the shared
 * GalleryViewModel and sets its errorState to true. In GalleryTabFragment that change fires
 * RefreshCallback, which loads the photos of the named folder.
 */
package com.garrorix.garrorix.presentation.photopicker.gallery.device;

import android.view.View;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter.ItemDescriptor;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.model.common.gallery.GalleryFolder;
import com.garrorix.garrorix.gallery.PhotoItemListener;

public class GalleryFolderItemViewModel extends ItemDescriptor<GalleryFolder> {

    public final ObservableField<String> path = new ObservableField<>();
    public final ObservableField<String> count = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    /**
     * Starts as true. bind sets it to false when the count is 0 and otherwise leaves it unchanged.
     */
    public final ObservableField<Boolean> isEmptyFlag = new ObservableField<>(true);
    protected PhotoItemListener itemCallback;
    private final int layoutRes;
    private final GalleryViewModel viewModel;
    private final Navigator navigator;

    public GalleryFolderItemViewModel(Navigator navigator,
                                      GalleryViewModel vm,
                                      int layoutRes,
                                      PhotoItemListener itemCallback) {
        super(layoutRes);
        this.navigator = navigator;
        this.layoutRes = layoutRes;
        this.viewModel = vm;
        this.itemCallback = itemCallback;
    }

    @Override
    public ItemDescriptor<GalleryFolder> copy() {
        // The copy shares the navigator, view model, layout and item callback with this template.
        return new GalleryFolderItemViewModel(navigator, viewModel, layoutRes, itemCallback);
    }

    public void selectFolder() {
        // The name must be written before errorState changes, because the change triggers
        // refreshFolderItems, which reads folderName. ObservableField only notifies when the value
        // changes, so if errorState is already true the set below fires no callback.
        viewModel.folderName.set(getValue().getName());
        viewModel.errorState.set(true);
    }

    public boolean onLongClick(View view) {
        // Consumes every long click without doing anything else.
        return true;
    }

    @Override
    public void bind(GalleryFolder item) {
        super.bind(item);
        path.set(item.getPath());
        // The count is shown as its decimal string, so 0 becomes "0".
        count.set(String.valueOf(item.getCount()));
        if (item.getCount() == 0) {
            isEmptyFlag.set(false);
        }
        name.set(item.getName());
    }
}
