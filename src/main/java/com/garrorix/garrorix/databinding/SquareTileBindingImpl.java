/*
 * Binds a square gallery tile to a GalleryPhotoViewModel. The thumbnail is loaded with a download
 * callback, the caption text is shown, a badge follows offlineAvailable, and the tile's selected
 * state follows selected. Each of the model's five observable fields sits in its own slot with its
 * own dirty bit, and two more bits mark a new model and a full refresh. executeBindings tests
 * combined masks, so each view changes only when something it reads has changed. Taps go to
 * refreshSelection and long presses to onLongClick, both through callbacks that read the current
 * model when the event fires.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.presentation.dropbox.gallery.GalleryPhotoViewModel;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.listeners.LongClickListener;
import com.garrorix.garrorix.ui.widget.SquareRelativeLayout;

public class SquareTileBindingImpl extends SquareTileBinding implements ClickListener.ClickCallback, LongClickListener.LongClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Root layout, mapped at index 0.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Image view at index 2; it receives both the thumbnail URL and the load callback.
     */
    @NonNull
    private final SimpleDraweeView productImage;
    /**
     * Badge at index 3, shown or not according to offlineAvailable.
     */
    @NonNull
    private final ImageView badgeImage;
    // bit flags of the bindings that still need to be refreshed
    private long dirtyFlags = -1L;
    /**
     * Long-click listener that reports source id 2 to onItemLongClicked.
     */
    private final View.OnLongClickListener mCallback8;
    /**
     * Click listener that reports source id 1 to onItemClicked.
     */
    private final View.OnClickListener mCallback7;

    public SquareTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, tile at 1, image at 2, badge at 3, caption text at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SquareTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
                , (SquareRelativeLayout) bindings[1]
                , (TextView) bindings[4]
        );
        this.tileLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productImage = (SimpleDraweeView) bindings[2];
        this.productImage.setTag(null);
        this.badgeImage = (ImageView) bindings[3];
        this.badgeImage.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        mCallback8 = new LongClickListener(this, 2);
        mCallback7 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Dirty bits: 0x1 thumbnailUrl, 0x2 selected, 0x4 offlineAvailable, 0x8 caption, 0x10
            // downloadCallback, 0x20 new view model, 0x40 full refresh. Only 0x40 gates the
            // listeners and the font, and it lies in every group mask.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted; other ids return false.
        if (24 == variableId) {
            setProductViewModel((GalleryPhotoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProductViewModel(@Nullable GalleryPhotoViewModel ProductViewModel) {
        this.productViewModel = ProductViewModel;
        synchronized (this) {
            // Bit 0x20 lies in all four group masks, so a new view model re-reads every field and
            // moves all five registrations.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 thumbnailUrl, 1 selected, 2 offlineAvailable,
        // 3 caption, 4 downloadCallback.
        switch (localFieldId) {
            case 0 :
                return onChangeImageUrlField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeEnabledField((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeFavoriteField((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangePriceField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeImageField((ObservableField<ImageBindingAdapters.ImageLoadListener>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageUrlField(ObservableField<String> ImageUrlField, int fieldId) {
        // As in each handler below, only fieldId 0, a change of the whole value, sets the bit and
        // triggers a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledField(ObservableField<Boolean> EnabledField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteField(ObservableField<Boolean> FavoriteField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceField(ObservableField<String> PriceField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageField(ObservableField<ImageBindingAdapters.ImageLoadListener> ImageField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made during binding raises a fresh
            // bit for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageBindingAdapters.ImageLoadListener productViewModelImageGetValue = null;
        ObservableField<ImageBindingAdapters.ImageLoadListener> productViewModelImage = null;
        boolean productViewModelEnabledGet = false;
        boolean productViewModelFavoriteGet = false;
        ObservableField<Boolean> productViewModelEnabled = null;
        String productViewModelPriceGetValue = null;
        ObservableField<Boolean> productViewModelFavorite = null;
        GalleryPhotoViewModel productViewModel = this.productViewModel;
        ObservableField<String> productViewModelImageUrl = null;
        ObservableField<String> productViewModelPrice = null;
        String productViewModelImageUrlGetValue = null;

        // 0x7f covers every bit, so any pending change enters this block.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x71 groups 0x1 and 0x10 with the model and full-refresh bits because setImage
            // takes the URL and the load callback in one call; a change to either re-reads both.
            if ((dirtyFlags & 0x71L) != 0) {

                if (productViewModel != null) {
                    // read productViewModel.imageUrl
                    productViewModelImageUrl = productViewModel.thumbnailUrl;
                    // read productViewModel.image
                    productViewModelImage = productViewModel.downloadCallback;
                }
                // Registering null fields drops listeners left on a previous model.
                updateRegistration(0, productViewModelImageUrl);
                updateRegistration(4, productViewModelImage);

                if (productViewModelImageUrl != null) {
                    // read productViewModel.imageUrl.get()
                    productViewModelImageUrlGetValue = productViewModelImageUrl.get();
                }
                if (productViewModelImage != null) {
                    // read productViewModel.image.get()
                    productViewModelImageGetValue = productViewModelImage.get();
                }
            }
            // Mask 0x62: selected changed, new model, or full refresh.
            if ((dirtyFlags & 0x62L) != 0) {

                if (productViewModel != null) {
                    // read productViewModel.enabled
                    productViewModelEnabled = productViewModel.selected;
                }
                updateRegistration(1, productViewModelEnabled);

                // read productViewModel.enabled.get()
                productViewModelEnabledGet = ViewDataBinding.safeUnbox(productViewModelEnabled != null ? productViewModelEnabled.get() : null);
            }
            // Mask 0x64: offlineAvailable changed, new model, or full refresh.
            if ((dirtyFlags & 0x64L) != 0) {

                if (productViewModel != null) {
                    // read productViewModel.favorite
                    productViewModelFavorite = productViewModel.offlineAvailable;
                }
                updateRegistration(2, productViewModelFavorite);

                // read productViewModel.favorite.get()
                productViewModelFavoriteGet = ViewDataBinding.safeUnbox(productViewModelFavorite != null ? productViewModelFavorite.get() : null);
            }
            // Mask 0x68. Example: a caption change sets 0x8, which lies only in this mask, so only
            // the text is read and set.
            if ((dirtyFlags & 0x68L) != 0) {

                if (productViewModel != null) {
                    // read productViewModel.price
                    productViewModelPrice = productViewModel.caption;
                }
                updateRegistration(3, productViewModelPrice);

                if (productViewModelPrice != null) {
                    // read productViewModel.price.get()
                    productViewModelPriceGetValue = productViewModelPrice.get();
                }
            }
        }
        // Only on a full refresh are the listeners attached and a fixed font asset applied to the
        // caption.
        if ((dirtyFlags & 0x40L) != 0) {
            this.tileLayout.setOnClickListener(mCallback7);
            this.tileLayout.setOnLongClickListener(mCallback8);
            ViewBindingAdapters.setTextFont(this.priceText, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.tileLayout.setSelected(productViewModelEnabledGet);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            // A null URL or callback passes through as null; the other two nulls and the false
            // flag are fixed.
            ImageBindingAdapters.setImage(this.productImage, productViewModelImageUrlGetValue, null, null, productViewModelImageGetValue, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // False when there is no view model or field, so the badge is not shown then.
            CommonBindingAdapters.setVisibleElseInvisible(this.badgeImage, productViewModelFavoriteGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // A null caption passes null text to the view.
            TextViewBindingAdapter.setText(this.priceText, productViewModelPriceGetValue);
        }
    }

    @Override
    public final boolean onItemLongClicked(int sourceId , View callbackArg_0) {
        GalleryPhotoViewModel productViewModel = this.productViewModel;
        // productViewModel != null
        boolean productViewModelJavaLangObjectNull = false;
        // productViewModel.onLongClick(callbackArg_0)
        boolean productViewModelOnLongClickCallbackArg0 = false;

        productViewModelJavaLangObjectNull = (productViewModel) != (null);
        if (productViewModelJavaLangObjectNull) {

            productViewModelOnLongClickCallbackArg0 = productViewModel.onLongClick(callbackArg_0);
        }
        // Returns false when there is no view model, so the long press is not reported as handled.
        return productViewModelOnLongClickCallbackArg0;
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg) {

        GalleryPhotoViewModel productViewModel = this.productViewModel;
        boolean productViewModelJavaLangObjectNull = false;

        // sourceId is not checked because the tile is the only click source; with no view model
        // the tap does nothing.
        productViewModelJavaLangObjectNull = (productViewModel) != (null);
        if (productViewModelJavaLangObjectNull) {

            productViewModel.refreshSelection();
        }
    }
}
