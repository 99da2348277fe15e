/*
 * Builds the lists of action menu entries, each pairing a menu id with an icon and a label, for
 * three menu types chosen by number. Each builder returns a new list on every call, so a caller
 * may change the list it gets without touching later results.
 */
package com.garrorix.garrorix.actionmenu;

import com.garrorix.garrorix.R;

import java.util.ArrayList;

public class ActionMenuItems {

    /**
     * Four entries in display order: replace, edit, crop and delete; only this list has crop.
     */
    private static ArrayList<ActionMenuItem> fullMenuItems() {
        ArrayList<ActionMenuItem> items = new ArrayList<>();
        items.add(new ActionMenuItem(R.id.menu_replace, R.drawable.ic_action_replace, R.string.actionmenu_replace));
        items.add(new ActionMenuItem(R.id.menu_edit, R.drawable.ic_action_edit, R.string.actionmenu_edit));
        items.add(new ActionMenuItem(R.id.menu_crop_move, R.drawable.ic_action_crop_move, R.string.actionmenu_crop));
        items.add(new ActionMenuItem(R.id.menu_delete, R.drawable.ic_action_delete, R.string.actionmenu_delete));
        return items;
    }

    /**
     * The same entries as the full list minus crop, keeping replace, edit and delete in that
     * order.
     */
    private static ArrayList<ActionMenuItem> compactMenuItems() {
        ArrayList<ActionMenuItem> items = new ArrayList<>();
        items.add(new ActionMenuItem(R.id.menu_replace, R.drawable.ic_action_replace, R.string.actionmenu_replace));
        items.add(new ActionMenuItem(R.id.menu_edit, R.drawable.ic_action_edit, R.string.actionmenu_edit));
        items.add(new ActionMenuItem(R.id.menu_delete, R.drawable.ic_action_delete, R.string.actionmenu_delete));
        return items;
    }

    private static ArrayList<ActionMenuItem> basicMenuItems() {
        ArrayList<ActionMenuItem> items = new ArrayList<>();
        items.add(new ActionMenuItem(R.id.menu_replace, R.drawable.ic_action_replace, R.string.actionmenu_replace));
        items.add(new ActionMenuItem(R.id.menu_edit, R.drawable.ic_action_edit, R.string.actionmenu_edit));
        items.add(new ActionMenuItem(R.id.menu_delete, R.drawable.ic_action_delete, R.string.actionmenu_delete));
        return items;
    }

    // Returns null for an unknown menu type
    public static ArrayList<ActionMenuItem> menuItemsFor(int menuType) {
        // Type 1 yields four entries, and types 2 and 3 three each; any other value, such as 0 or
        // 4, reaches default, so callers must check the result for null.
        switch (menuType) {
            case 1:
                return fullMenuItems();
            case 2:
                return compactMenuItems();
            case 3:
                return basicMenuItems();
            default:
                return null;
        }
    }
}
