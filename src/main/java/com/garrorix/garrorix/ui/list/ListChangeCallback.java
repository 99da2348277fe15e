/*
 * Funnels every ObservableList change notification into the single handleListChange hook with the
 * whole list, dropping positions and counts, so subclasses simply re-read the list.
 */
package com.garrorix.garrorix.ui.list;

import androidx.annotation.CallSuper;
import androidx.databinding.ObservableList;

public abstract class ListChangeCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
    /**
     * Receives the list as it is after the change.
     */
    public abstract void handleListChange(ObservableList<T> sender);

    @CallSuper
    @Override
    public void onChanged(ObservableList<T> sender) {
        handleListChange(sender);
    }

    @CallSuper
    @Override
    public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
        handleListChange(sender);
    }

    @CallSuper
    @Override
    public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
        handleListChange(sender);
    }

    @CallSuper
    @Override
    public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
        handleListChange(sender);
    }

    @CallSuper
    @Override
    public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
        handleListChange(sender);
    }
}
