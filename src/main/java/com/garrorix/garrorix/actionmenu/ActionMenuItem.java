package com.garrorix.garrorix.actionmenu;

/**
 * One entry of an action menu: the view id it reports, its icon and its title resource.
 */
public class ActionMenuItem {
    private final int id;
    private final int icon;
    private final int title;

    public ActionMenuItem(int id, int icon, int title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }
}
