/*
 * Abstract binding base that exposes a layout's DrawerLayout as a final field; a subclass
 * constructor passes that view in together with its local field count.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;

    protected DrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DrawerLayout drawerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
    }

}
