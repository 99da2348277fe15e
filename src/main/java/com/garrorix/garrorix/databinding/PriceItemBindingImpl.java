/*
 * Binds a product preview card to an ItemPreviewViewModel with a dirty-bit mask. Each of nine
 * observable fields (local ids 0 to 8) owns one bit, a new view model owns 512 and full
 * invalidation owns 1024. Field changes and setViewModel set bits and request a rebind.
 * executeBindings clears the mask, re-registers and reads only the marked fields, and applies them
 * to the texts, image, aspect ratio, special label and badge. A click on the card calls the
 * model's onClick.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.items.ItemPreviewViewModel;
import com.garrorix.garrorix.ui.widget.AspectRatioFrameLayout;
import com.garrorix.garrorix.ui.widget.StrikeThroughTextView;
import com.garrorix.garrorix.ui.widget.label.LabelSpecialView;

public class PriceItemBindingImpl extends PriceItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits 1 to 256 belong, in order, to priceColor, specialLabel, badgeType, previewRatio,
     * priceText, thumbnailUrl, discountVisible, discountPriceText and title. The mask starts
     * all-set until the constructor's invalidateAll replaces it with 1024.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView card;
    @NonNull
    private final AspectRatioFrameLayout aspectRatioLayout;
    @NonNull
    private final SimpleDraweeView photo;
    @NonNull
    private final LabelSpecialView labelSpecial;
    @NonNull
    private final TextView badge;
    @Nullable
    private final View.OnClickListener itemClickListener;

    public PriceItemBindingImpl(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
        );
    }

    private PriceItemBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The value 9 is the count of observable fields this binding can register. Slots 3, 5 and
        // 4 go to the base class's text views, and the other five views are kept in this class.
        super(bindingComponent, root, 9, (TextView) bindings[3], (TextView) bindings[5], (StrikeThroughTextView) bindings[4]);
        card = (CardView) bindings[0];
        card.setTag(null);
        aspectRatioLayout = (AspectRatioFrameLayout) bindings[1];
        aspectRatioLayout.setTag(null);
        photo = (SimpleDraweeView) bindings[2];
        photo.setTag(null);
        labelSpecial = (LabelSpecialView) bindings[6];
        labelSpecial.setTag(null);
        badge = (TextView) bindings[7];
        badge.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        strikePrice.setTag(null);
        setRootTag(root);
        // There is a single click listener with id 1. onItemClicked ignores the id, so any card
        // click has the same effect.
        itemClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is part of every mask in executeBindings, so the next pass applies every value
            // plus the one-time listener and fonts.
            mDirtyFlags = 1024L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(
        int variableId,
        @Nullable Object variable
    ) {
        boolean variableSet = true;
        // Id 24 is the only accepted variable, and any other id returns false.
        if (24 == variableId) {
            setViewModel((ItemPreviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        // Slot order follows updateRegistration in executeBindings, not the declaration order of
        // the handlers: 0 priceColor, 1 specialLabel, 2 badgeType, 3 previewRatio, 4 priceText, 5
        // thumbnailUrl, 6 discountVisible, 7 discountPriceText, 8 title.
        switch (localFieldId) {
            case 0:
                return onDiscountChanged((ObservableField<Integer>) object, fieldId);
            case 1:
                return onSpecialChanged((ObservableField<Integer>) object, fieldId);
            case 2:
                return onPlaceholderChanged((ObservableField<Integer>) object, fieldId);
            case 3:
                return onAspectRatioChanged((ObservableField<Float>) object, fieldId);
            case 4:
                return onPriceChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onStrikeThroughChanged((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onLabelChanged((ObservableField<String>) object, fieldId);
            case 8:
                return onNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onAspectRatioChanged(
        ObservableField<Float> aspectRatio,
        int fieldId
    ) {
        // Only fieldId 0, a whole-field change, sets the bit and asks for a rebind. All nine
        // handlers work this way.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSubtitleChanged(
        ObservableField<String> subtitle,
        int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 32L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onNameChanged(
        ObservableField<String> name,
        int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 256L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLabelChanged(
        ObservableField<String> label,
        int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 128L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onStrikeThroughChanged(
        ObservableField<Boolean> strikeThrough,
        int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 64L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPriceChanged(
        ObservableField<String> price,
        int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 16L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDiscountChanged(
        ObservableField<Integer> discount,
        int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSpecialChanged(
        ObservableField<Integer> special,
        int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPlaceholderChanged(
        ObservableField<Integer> placeholder,
        int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 512 is in every field mask, so all nine fields are re-registered against the new model
     * on the next pass.
     */
    public void setViewModel(@Nullable ItemPreviewViewModel viewModel) {
        this.item = viewModel;
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The mask is read and reset under the lock, so changes that arrive during binding are
            // kept for the next pass.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ItemPreviewViewModel viewModel = this.item;
        // name is initialised here because the title branch below leaves it unassigned when the
        // field is null.
        String name = null;
        int special;
        String subtitle;
        boolean isBadge;
        String label;
        String imageUrl;
        float aspectRatio;
        int textColor;
        boolean strikeThrough;
        // 2047 covers bits 1 to 1024. Each mask below is 1024 + 512 plus one field bit, for
        // example 1537 = 1024 + 512 + 1 for priceColor.
        if ((flags & 2047) != 0) {
            if ((flags & 1537) != 0) {
                ObservableField<Integer> priceDiscount = null;
                if (viewModel != null) {
                    priceDiscount = viewModel.priceColor;
                }
                updateRegistration(0, priceDiscount);
                // A null model or field gives textColor 0 through safeUnbox.
                textColor = ViewDataBinding.safeUnbox(priceDiscount != null ? priceDiscount.get() : null);
            } else {
                textColor = 0;
            }
            if ((flags & 1538) != 0) {
                ObservableField<Integer> priceSpecial = null;
                if (viewModel != null) {
                    priceSpecial = viewModel.specialLabel;
                }
                updateRegistration(1, priceSpecial);
                special = ViewDataBinding.safeUnbox(priceSpecial != null ? priceSpecial.get() : null);
            } else {
                special = 0;
            }
            if ((flags & 1540) != 0) {
                ObservableField<Integer> priceBadgeType = null;
                if (viewModel != null) {
                    priceBadgeType = viewModel.badgeType;
                }
                updateRegistration(2, priceBadgeType);
                // The badge flag is true only when badgeType equals 1. Null becomes 0, so
                // badgeType null, 0 or 2 all give false.
                isBadge = ViewDataBinding.safeUnbox(priceBadgeType != null ? priceBadgeType.get() : null) == 1;
            } else {
                isBadge = false;
            }
            if ((flags & 1544) != 0) {
                ObservableField<Float> aspectRatio2 = null;
                if (viewModel != null) {
                    aspectRatio2 = viewModel.previewRatio;
                }
                updateRegistration(3, aspectRatio2);
                // A null previewRatio becomes 0.0f before it reaches setAspectRatio.
                aspectRatio = ViewDataBinding.safeUnbox(aspectRatio2 != null ? aspectRatio2.get() : null);
            } else {
                aspectRatio = 0.0f;
            }
            if ((flags & 1552) != 0) {
                ObservableField<String> imagePriceLabel = null;
                if (viewModel != null) {
                    imagePriceLabel = viewModel.priceText;
                }
                updateRegistration(4, imagePriceLabel);
                label = imagePriceLabel != null ? imagePriceLabel.get() : null;
            } else {
                label = null;
            }
            if ((flags & 1568) != 0) {
                ObservableField<String> imageUrl2 = null;
                if (viewModel != null) {
                    imageUrl2 = viewModel.thumbnailUrl;
                }
                updateRegistration(5, imageUrl2);
                imageUrl = imageUrl2 != null ? imageUrl2.get() : null;
            } else {
                imageUrl = null;
            }
            if ((flags & 1600) != 0) {
                ObservableField<Boolean> imageStrikeThrough = null;
                if (viewModel != null) {
                    imageStrikeThrough = viewModel.discountVisible;
                }
                updateRegistration(6, imageStrikeThrough);
                // Null is read as false, which turns the discount display off.
                strikeThrough = ViewDataBinding.safeUnbox(imageStrikeThrough != null ? imageStrikeThrough.get() : null);
            } else {
                strikeThrough = false;
            }
            if ((flags & 1664) != 0) {
                ObservableField<String> imageSubtitle = null;
                if (viewModel != null) {
                    imageSubtitle = viewModel.discountPriceText;
                }
                updateRegistration(7, imageSubtitle);
                subtitle = imageSubtitle != null ? imageSubtitle.get() : null;
            } else {
                subtitle = null;
            }
            // The mask 1792 = 1024 + 512 + 256 is the title's bit.
            if ((flags & 1792) != 0) {
                ObservableField<String> imageName = null;
                if (viewModel != null) {
                    imageName = viewModel.title;
                }
                updateRegistration(8, imageName);
                if (imageName != null) {
                    name = imageName.get();
                }
            }
        } else {
            name = null;
            subtitle = null;
            label = null;
            imageUrl = null;
            aspectRatio = 0.0f;
            isBadge = false;
            strikeThrough = false;
            textColor = 0;
            special = 0;
        }
        // This runs only on full invalidation, so the card listener and the three fonts are set
        // once and not on every field change.
        if ((flags & 1024) != 0) {
            this.card.setOnClickListener(itemClickListener);
            ViewBindingAdapters.setTextFont(this.title, "Montserrat-Bold.otf");
            ViewBindingAdapters.setTextFont(this.subtitle, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.strikePrice, "Montserrat-Medium.otf");
        }
        if ((flags & 1544) != 0) {
            aspectRatioLayout.setAspectRatio(aspectRatio);
        }
        if ((flags & 1568) != 0) {
            ImageBindingAdapters.setImage(photo, imageUrl, null, null, null, false);
        }
        if ((flags & 1538) != 0) {
            labelSpecial.setSpecial(special);
        }
        if ((flags & 1540) != 0) {
            CommonBindingAdapters.setVisibleElseInvisible(this.badge, isBadge);
        }
        if ((flags & 1792) != 0) {
            TextViewBindingAdapter.setText(this.title, name);
        }
        if ((flags & 1664) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, subtitle);
        }
        // discountVisible drives two views: it shows or hides subtitle, which holds
        // discountPriceText, and it sets the strike-through on strikePrice.
        if ((flags & 1600) != 0) {
            CommonBindingAdapters.setVisibleElseGone(this.subtitle, strikeThrough);
            this.strikePrice.setStrikeThrough(strikeThrough);
        }
        // strikePrice shows priceText, and the step below colours it with the priceColor resource.
        if ((flags & 1552) != 0) {
            TextViewBindingAdapter.setText(this.strikePrice, label);
        }
        if ((flags & 1537) != 0) {
            ViewBindingAdapters.setTextColorRes(this.strikePrice, textColor);
        }
    }

    @Override
    public final void onItemClicked(
        int position,
        View view
    ) {
        // With a model bound, every click reaches onClick; with none bound, the click does
        // nothing.
        boolean hasViewModel = item != null;
        if (hasViewModel) {
            item.onClick();
        }
    }
}
