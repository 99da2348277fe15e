/*
 * Data-binding adapters that feed three list attributes into a RecyclerView whose adapter must
 * already be a HeaderFooterAdapter. The first binding hands the list to the adapter, and later
 * bindings only call notifyDataSetChanged. The adapter therefore keeps showing the first list
 * instance, and updates must mutate that same list; a new list passed later is ignored.
 */
package com.garrorix.garrorix.gallery;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.common.gallery.GalleryFileItem;
import com.garrorix.garrorix.data.model.common.gallery.GalleryFolder;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;

import java.util.List;

public class PhotoBindingAdapters
{

    /**
     * Photos go through the same set-once, then notify-only path as the other two attributes.
     */
    @BindingAdapter("app:data")
    public static void bindPhotos(RecyclerView view, List<GalleryPhoto> photos)
    {
        HeaderFooterAdapter adapter = (HeaderFooterAdapter) view.getAdapter();
        if(adapter.getItems() == null) adapter.setItems(photos);
        else adapter.notifyDataSetChanged();
    }

    @BindingAdapter("app:filesItemData")
    public static void bindFiles(RecyclerView view, List<GalleryFileItem> items)
    {
        HeaderFooterAdapter adapter = (HeaderFooterAdapter) view.getAdapter();
        if (adapter.getItems() == null) adapter.setItems(items);
        else adapter.notifyDataSetChanged();
    }

    /**
     * Folders follow the same path: set once while the adapter has no items, notify afterwards.
     */
    @BindingAdapter("app:foldersData")
    public static void bindFolders(RecyclerView view, List<GalleryFolder> folders)
    {
        HeaderFooterAdapter adapter = (HeaderFooterAdapter) view.getAdapter();

        if(adapter.getItems() == null)
        {
            adapter.setItems(folders);
        }
        else adapter.notifyDataSetChanged();
    }


}
