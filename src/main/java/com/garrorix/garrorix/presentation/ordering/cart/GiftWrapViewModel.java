/*
 * Observable state for the gift wrap dialog. populate loads the item name, notes, chosen design
 * and design list, and selectDesign replaces the chosen id. The two notify methods fire the
 * untyped selectionChanged and designsChanged fields, which hold no value and serve only as change
 * signals. isGiftWrap starts true, and no method here changes it.
 */
package com.garrorix.garrorix.presentation.ordering.cart;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.garrorix.garrorix.data.model.order.GiftWrapDesign;

import java.util.List;

public class GiftWrapViewModel {

    public final ObservableField<String> itemName = new ObservableField<>();
    public final ObservableField<Boolean> isGiftWrap = new ObservableField<>(true);
    public final ObservableField selectionChanged = new ObservableField<>();
    public final ObservableField designsChanged = new ObservableField<>();
    public final ObservableField<String> giftNotes = new ObservableField<>("");
    public final ObservableField<Integer> designId = new ObservableField<>();
    public final ObservableList<GiftWrapDesign> designs = new ObservableArrayList<>();

    // a design id of 0 falls back to the first available design
    void populate(String itemName,
                           List<GiftWrapDesign> designs,
                           String notes,
                           int selectedDesignId) {
        this.itemName.set(itemName);
        this.giftNotes.set(notes);
        // Example: id 0 with designs of ids 7 and 9 selects 7. Id 0 with no designs stays 0, and
        // id 9 stays 9 whether or not a design has it.
        this.designId.set(selectedDesignId == 0 && !designs.isEmpty() ? designs.get(0).getId() : selectedDesignId);
        // Clearing first means a second populate call replaces the designs rather than duplicating
        // them.
        this.designs.clear();
        this.designs.addAll(designs);
    }

    public void notifySelectionChanged() {
        // notifyChange fires listeners even though the value never changes, which set() with an
        // equal value would not do.
        selectionChanged.notifyChange();
    }

    public void notifyDesignsChanged() {
        designsChanged.notifyChange();
    }

    public void selectDesign(int designId) {
        this.designId.set(designId);
    }
}
