/*
 * Abstract binding for a square gallery tile that holds the tile container, a price text view and
 * a bindable GalleryPhotoViewModel for a subclass to fill. The constructor parameters tile and
 * label are stored as tileLayout and priceText.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.presentation.dropbox.gallery.GalleryPhotoViewModel;
import com.garrorix.garrorix.ui.widget.SquareRelativeLayout;

public abstract class SquareTileBinding extends ViewDataBinding {
    @NonNull
    public final SquareRelativeLayout tileLayout;
    @NonNull
    public final TextView priceText;
    @Bindable
    protected GalleryPhotoViewModel productViewModel;

    /**
     * The views are stored in the order given, so a subclass must pass the tile container first
     * and the text view second.
     */
    protected SquareTileBinding(Object _bindingComponent, View _root, int _localFieldCount, SquareRelativeLayout tile, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tileLayout = tile;
        this.priceText = label;
    }

}
