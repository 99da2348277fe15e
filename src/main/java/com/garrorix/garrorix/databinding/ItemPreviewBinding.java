/*
 * Holds the views of an item preview: an aspect-ratio frame, a card and an image view. It also
 * holds four bindable inputs: the item, its theme, a list of gallery photos and a bitmap. No
 * setters or inflate method are declared, so a subclass assigns these fields and creates the
 * binding.
 */
package com.garrorix.garrorix.databinding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeDto;
import com.garrorix.garrorix.ui.widget.AspectRatioFrameLayout;

import java.util.List;

public abstract class ItemPreviewBinding extends ViewDataBinding {
    @NonNull
    public final AspectRatioFrameLayout frameLayout;
    @NonNull
    public final CardView card;
    @NonNull
    public final SimpleDraweeView image;
    @Bindable
    protected Item mItem;
    @Bindable
    protected ThemeDto mTheme;
    @Bindable
    protected List<GalleryPhoto> mPhotos;
    @Bindable
    protected Bitmap mBitmap;

    /**
     * _localFieldCount is handed to the base class as the number of observable slots the subclass
     * registers; the three views are stored as passed.
     */
    protected ItemPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AspectRatioFrameLayout frameLayout, CardView card, SimpleDraweeView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.card = card;
        this.image = image;
    }
}
