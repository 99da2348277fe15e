/*
 * Per-tab view model that implements PhotoItemListener by delegating selection decisions to the
 * parent GalleryViewModel. It shares the parent's itemChanged and selectedIndex observables by
 * reference, so a change made through either side is seen by both. Its own selectedPhotos list is
 * used only for index lookups on click. Subscriptions added by subclasses are cleared in
 * onCleared.
 */
package com.garrorix.garrorix.gallery;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.ViewModel;

import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;

import rx.subscriptions.CompositeSubscription;

public class PickerViewModel extends ViewModel implements PhotoItemListener
{
    protected final Bundle arguments;
    protected Context context;
    protected GalleryViewModel viewModelParent;
    protected AnalyticsManager analytics;
    protected PhotoSelectionManager selectionManager;
    protected CompositeSubscription subscriptions;

    public final ObservableList<GalleryPhoto> selectedPhotos = new ObservableArrayList<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField itemChanged;
    public final ObservableField<Integer> selectedIndex;
    public final ObservableField<Boolean> selectMode = new ObservableField<>(false);
    public final ObservableField<PhotoClickEvent> pendingAnimation = new ObservableField<>();
    public final ObservableField<Boolean> errorState = new ObservableField<>();

    public PickerViewModel(Context context, GalleryViewModel viewModelParent, PhotoSelectionManager selectionManager, AnalyticsManager analytics, Bundle arguments)
    {
        this.viewModelParent = viewModelParent;
        this.context = context;
        this.selectionManager = selectionManager;
        this.analytics = analytics;
        this.arguments = arguments;
        this.subscriptions = new CompositeSubscription();

        // These are the parent's ObservableField instances themselves, not copies.
        itemChanged = this.viewModelParent.itemChanged;
        selectedIndex = this.viewModelParent.selectedIndex;
    }

    public void enableSelectMode()
    {
        // Turns on the parent's multiple-selection flag; onItemLongClick is the path that turns it
        // off again.
        viewModelParent.allowMultiple.set(true);
    }

    @Override
    public boolean canSelect(GalleryPhoto item)
    {
        return viewModelParent.canSelect(item);
    }

    @Override
    public void onItemClick(GalleryPhoto item)
    {
        // indexOf returns -1 when the item is not in this model's selectedPhotos list.
        viewModelParent.onPhotoSelectedAt(item, selectedPhotos.indexOf(item));
    }

    @Override
    public void onItemLongClick(GalleryPhoto item, View view)
    {
        // A long click does nothing unless multiple selection is on; it then switches the flag off
        // and records the view and item in pendingAnimation.
        if (viewModelParent.allowMultiple.get())
        {
            viewModelParent.allowMultiple.set(false);
            pendingAnimation.set(new PhotoClickEvent(view, item));
        }
    }

    @Override
    public boolean isItemSelected(GalleryPhoto item)
    {
        return viewModelParent.isItemSelected(item);
    }

    @Override
    protected void onCleared()
    {
        super.onCleared();
        // clear() unsubscribes everything added so far but leaves the composite usable.
        subscriptions.clear();
    }
}
