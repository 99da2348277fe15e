/*
 * Concrete binding for a product card that shows an image, a title, discount text, a
 * strike-through price, a special label and a price view. All of these are read from
 * ObservableField members of an ItemPreviewViewModel. The constructor takes the views found by
 * mapBindings, creates the click listener and marks everything dirty. setItem and each field
 * callback OR a bit into dirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock and updates only the views whose bits are set. Bits 0x1 to 0x100 match
 * local fields 0 to 8, 0x200 marks a new item, and 0x400 marks a full invalidation.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.items.ItemPreviewViewModel;
import com.garrorix.garrorix.presentation.items.ItemViewModel;
import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;

public class StrikeThroughPriceBindingImpl extends StrikeThroughPriceBinding implements ClickListener.ClickCallback {

    /**
     * Both null: the layout has no included bindings and no views looked up by id alone.
     */
    @Nullable private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable private static final android.util.SparseIntArray VIEW_IDS = null;
    /**
     * Pending-update bits, guarded by synchronized(this). The constructor's invalidateAll replaces
     * the initial -1 with 0x400.
     */
    private long dirtyFlags = -1L;
    @NonNull private final androidx.cardview.widget.CardView cardView;
    @NonNull private final com.garrorix.garrorix.ui.widget.AspectRatioFrameLayout aspectFrame;
    @NonNull private final com.facebook.drawee.view.SimpleDraweeView imageView;
    @NonNull private final com.garrorix.garrorix.ui.widget.label.LabelSpecialView specialLabel;
    @NonNull private final TextView priceView;
    /**
     * Created once in the constructor. It is attached to cardView only when bit 0x400 is set.
     */
    @Nullable private final android.view.View.OnClickListener clickListener;

    public StrikeThroughPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 8 tagged views into an array indexed 0 to 7, which the private
        // constructor casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    private StrikeThroughPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable fields watched, matching local field ids 0 to 8 in
        // onFieldChange. Slots 1, 3 and 2 go to the superclass constructor as its three view
        // references.
        super(bindingComponent, root, 9
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (com.garrorix.garrorix.ui.widget.StrikeThroughTextView) bindings[2]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Tags are cleared once each view has been mapped, since they were only needed to locate
        // it.
        this.cardView.setTag(null);
        this.aspectFrame = (com.garrorix.garrorix.ui.widget.AspectRatioFrameLayout) bindings[4];
        this.aspectFrame.setTag(null);
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.imageView.setTag(null);
        this.specialLabel = (com.garrorix.garrorix.ui.widget.label.LabelSpecialView) bindings[6];
        this.specialLabel.setTag(null);
        this.priceView = (TextView) bindings[7];
        this.priceView.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.strikePrice.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Schedules the first full bind. Without it no view would show item data or get its
        // listener and fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 alone is enough because every per-view mask in
                // executeBindings includes it, so all views refresh.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added while a bind runs, means a rebind is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;
        // 24 is the id this binding answers for item. Any other id returns false, so the caller
        // knows the variable was not taken.
        if (24 == variableId) {
            setItem((com.garrorix.garrorix.presentation.items.ItemPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garrorix.garrorix.presentation.items.ItemPreviewViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // 0x200 is part of every per-view mask (0x6xx), so a new item refreshes all
            // item-driven views but not the listener and fonts, which need 0x400.
            dirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding under the same id that setVariable uses.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each cast
        // matches what was registered there. For example, slot 3 holds previewRatio as a Float
        // field. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onSpecialFieldChange((ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onCountFieldChange((ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onVisibilityFieldChange((ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onAspectRatioFieldChange((ObservableField<java.lang.Float>) object, fieldId);
            case 4 :
                return onPriceFieldChange((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onTitleFieldChange((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onStrikeFieldChange((ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onLabelFieldChange((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onSubtitleFieldChange((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds item.priceColor. ObservableField reports a value change with field id 0, so
     * only that id sets bit 0x1. Any other id returns false and requests no rebind.
     */
    private boolean onSpecialFieldChange(ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds item.specialLabel. Bit 0x2 drives specialLabel.setSpecial.
     */
    private boolean onCountFieldChange(ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds item.bestSellerBadge. Bit 0x4 drives the visibility of priceView.
     */
    private boolean onVisibilityFieldChange(ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds item.previewRatio. Bit 0x8 drives the aspect ratio of aspectFrame.
     */
    private boolean onAspectRatioFieldChange(ObservableField<java.lang.Float> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds item.priceText. Bit 0x10 drives the text of strikePrice.
     */
    private boolean onPriceFieldChange(ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds item.thumbnailUrl. Bit 0x20 reloads the image into imageView.
     */
    private boolean onTitleFieldChange(ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds item.discountVisible. Bit 0x40 drives the visibility of subtitle and the
     * strike-through of strikePrice.
     */
    private boolean onStrikeFieldChange(ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds item.discountPriceText. Bit 0x80 drives the text of subtitle.
     */
    private boolean onLabelFieldChange(ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds item.title. Bit 0x100 drives the text of title.
     */
    private boolean onSubtitleFieldChange(ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change arriving during the bind sets fresh bits and
        // causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every branch uses the same item even if setItem runs meanwhile.
        ItemPreviewViewModel item = this.item;
        java.lang.String itemSubtitleValue = null;
        int itemCountValue;
        java.lang.String itemLabelValue;
        boolean itemVisibilityEquals1;
        java.lang.String itemPriceValue;
        java.lang.String itemTitleValue;
        float itemPreviewRatioValue;
        int itemSpecialValue;
        boolean itemStrikeValue;

        // 0x7ff covers every bit. With none set, the values fall to defaults, and each later check
        // also fails, so no view is touched.
        if (((0x7ffL & dirtyFlags) != 0)) {

            // Mask 0x601 is this field's bit 0x1 plus item bit 0x200 plus full-bind bit 0x400. For
            // example, after setItem the flags are 0x200, and 0x200 & 0x601 is nonzero, so
            // priceColor is read again.
            if (((dirtyFlags & 0x601L) != 0)) {
                // A null item gives a null field. updateRegistration then drops any listener held
                // in slot 0, and safeUnbox turns the null into 0.
                ObservableField<java.lang.Integer> itemSpecial = (item != null) ? item.priceColor : null;
                updateRegistration(0, itemSpecial);
                itemSpecialValue = ViewDataBinding.safeUnbox((itemSpecial != null) ? itemSpecial.get() : null);
            } else {
                itemSpecialValue = 0;
            }
            if (((dirtyFlags & 0x602L) != 0)) {
                ObservableField<java.lang.Integer> itemCount = (item != null) ? item.specialLabel : null;
                updateRegistration(1, itemCount);
                itemCountValue = ViewDataBinding.safeUnbox((itemCount != null) ? itemCount.get() : null);
            } else {
                itemCountValue = 0;
            }
            if (((dirtyFlags & 0x604L) != 0)) {
                ObservableField<java.lang.Integer> itemVisibility = (item != null) ? item.bestSellerBadge : null;
                updateRegistration(2, itemVisibility);
                // priceView is visible only when bestSellerBadge equals 1. Null or any other
                // number, such as 0 or 2, hides it.
                itemVisibilityEquals1 = ViewDataBinding.safeUnbox((itemVisibility != null) ? itemVisibility.get() : null) == 1;
            } else {
                itemVisibilityEquals1 = false;
            }
            if (((dirtyFlags & 0x608L) != 0)) {
                ObservableField<java.lang.Float> itemPreviewRatio = (item != null) ? item.previewRatio : null;
                updateRegistration(3, itemPreviewRatio);
                // A null item or ratio unboxes to 0f, which is still passed to setAspectRatio.
                itemPreviewRatioValue = ViewDataBinding.safeUnbox((itemPreviewRatio != null) ? itemPreviewRatio.get() : null);
            } else {
                itemPreviewRatioValue = 0f;
            }
            if (((dirtyFlags & 0x610L) != 0)) {
                ObservableField<java.lang.String> itemPrice = (item != null) ? item.priceText : null;
                updateRegistration(4, itemPrice);
                itemPriceValue = (itemPrice != null) ? itemPrice.get() : null;
            } else {
                itemPriceValue = null;
            }
            if (((dirtyFlags & 0x620L) != 0)) {
                ObservableField<java.lang.String> itemTitle = (item != null) ? item.thumbnailUrl : null;
                updateRegistration(5, itemTitle);
                itemTitleValue = (itemTitle != null) ? itemTitle.get() : null;
            } else {
                itemTitleValue = null;
            }
            if (((dirtyFlags & 0x640L) != 0)) {
                ObservableField<java.lang.Boolean> itemStrike = (item != null) ? item.discountVisible : null;
                updateRegistration(6, itemStrike);
                itemStrikeValue = ViewDataBinding.safeUnbox((itemStrike != null) ? itemStrike.get() : null);
            } else {
                itemStrikeValue = false;
            }
            if (((dirtyFlags & 0x680L) != 0)) {
                ObservableField<java.lang.String> itemLabel = (item != null) ? item.discountPriceText : null;
                updateRegistration(7, itemLabel);
                itemLabelValue = (itemLabel != null) ? itemLabel.get() : null;
            } else {
                itemLabelValue = null;
            }
            if (((dirtyFlags & 0x700L) != 0)) {
                ObservableField<java.lang.String> itemSubtitle = (item != null) ? item.title : null;
                updateRegistration(8, itemSubtitle);
                // This is the only branch without its own default. itemSubtitleValue keeps its
                // null initializer when the field or item is null.
                if (itemSubtitle != null) {
                    itemSubtitleValue = itemSubtitle.get();
                }
            }
        } else {
            itemSubtitleValue = null;
            itemLabelValue = null;
            itemPriceValue = null;
            itemTitleValue = null;
            itemPreviewRatioValue = 0f;
            itemVisibilityEquals1 = false;
            itemStrikeValue = false;
            itemSpecialValue = 0;
            itemCountValue = 0;
        }
        // Only a full invalidation attaches the click listener and the fonts. setItem alone
        // (0x200) does not redo them.
        if ((dirtyFlags & 0x400L) != 0) {
            this.cardView.setOnClickListener(clickListener);

            // request custom fonts
            ViewBindingAdapters.setTextFont(this.title, "Montserrat-Bold.otf");
            ViewBindingAdapters.setTextFont(this.subtitle, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.strikePrice, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0x608L) != 0) {
            aspectFrame.setAspectRatio(itemPreviewRatioValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The thumbnailUrl value is the only varying argument. The remaining arguments are
            // fixed.
            ImageBindingAdapters.setImage(this.imageView, itemTitleValue, null, null, null, false);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.specialLabel.setSpecial(itemCountValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            CommonBindingAdapters.setVisibleElseGone(this.priceView, itemVisibilityEquals1);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // title shows item.title, while subtitle below shows discountPriceText.
            TextViewBindingAdapter.setText(this.title, itemSubtitleValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, itemLabelValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // discountVisible both shows subtitle and strikes through strikePrice, so these two
            // always update together.
            CommonBindingAdapters.setVisibleElseGone(this.subtitle, itemStrikeValue);

            this.strikePrice.setStrikeThrough(itemStrikeValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.strikePrice, itemPriceValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // The integer from priceColor is handed to setTextColorRes for strikePrice. A null
            // item or field gives 0.
            ViewBindingAdapters.setTextColorRes(this.strikePrice, itemSpecialValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int sourceId, View view){
        // Reads the item current at click time. A null item makes the click do nothing.
        ItemViewModel item = this.item;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onClick();
        }
    }

}
