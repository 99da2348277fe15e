/*
 * Fragment base that drives an edit/done toggle in the options menu from two flags. hasItems is
 * updated whenever the observed list changes through listListener, and editMode is flipped by a
 * menu tap. updateMenuItems turns the flags into item visibility, and onEditModeChanged tells the
 * subclass about the new mode.
 */
package com.garrorix.garrorix.base;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.databinding.ObservableList;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.ui.list.ListChangeCallback;

/**
 * Reusable fragment class that shows edit or done menu items for a list, depending on whether
 * edit mode is active and whether the list has items.
 */
public abstract class EditableListFragment<T> extends BaseFragment {

    protected boolean editMode;
    private boolean menuReady;
    private MenuItem editItem;
    private MenuItem doneItem;
    protected boolean hasItems;

    /**
     * Every list change it receives goes through onItemsChanged, which subclasses may override.
     */
    protected final ListChangeCallback<T> listListener = new ListChangeCallback<T>() {
        @Override
        public void handleListChange(ObservableList<T> items) {
            onItemsChanged(items);
        }
    };

    private void toggleEditMode() {
        editMode = !editMode;
        updateMenuItems();
        onEditModeChanged(editMode);
    }

    protected void updateMenuItems() {
        // The menu items are null until onCreateOptionsMenu runs, so earlier list changes only
        // record hasItems; the menu picks it up when it is built.
        if (!menuReady) {
            return;
        }
        // With items, exactly one of edit and done is visible, depending on editMode; an empty
        // list hides both, even in edit mode.
        if (hasItems && !editMode) {
            editItem.setVisible(true);
            doneItem.setVisible(false);
        } else if (hasItems) {
            doneItem.setVisible(true);
            editItem.setVisible(false);
        } else {
            editItem.setVisible(false);
            doneItem.setVisible(false);
        }
    }

    protected abstract void onEditModeChanged(boolean editMode);

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_cart, menu);
        editItem = menu.findItem(R.id.menu_edit);
        doneItem = menu.findItem(R.id.menu_done);
        menuReady = true;
        updateMenuItems();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item toggles the mode, so edit and done act as the same switch.
        toggleEditMode();
        return true;
    }

    protected void onItemsChanged(ObservableList<T> items) {
        hasItems = items != null && !items.isEmpty();
        updateMenuItems();
    }

}
