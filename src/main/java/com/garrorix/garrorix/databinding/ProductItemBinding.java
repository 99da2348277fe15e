/*
 * Binds one ItemViewModel to a product row: a thumbnail, a title, two price texts, several label
 * views and a nested RecyclerView of variation items. setItem and each observed field change set
 * bits in dirtyFlags and request a rebind. executeBindings then reads only the model fields whose
 * bits are set, re-registers them under local ids 0 to 13, and pushes their values into the views.
 * A new item refreshes every model-driven view, and a full invalidation also reapplies the root
 * click listener and fonts. A click on the root reaches onItemClicked, which forwards it to the
 * current item.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.items.ItemBindings;
import com.garrorix.garrorix.presentation.items.ItemViewModel;
import com.garrorix.garrorix.ui.widget.StrikeThroughTextView;
import com.garrorix.garrorix.ui.widget.label.LabelSpecialView;

public class ProductItemBinding extends ItemLabelBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    private final LabelSpecialView labelView;
    /**
     * Built once in the constructor with callback id 1; it never changes, so executeBindings
     * attaches it only on a full invalidation.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Bits 0x1 to 0x2000 mark a change in the observable registered under local ids 0 to 13 (bit =
     * 1 << id), 0x4000 marks a new item and 0x8000 a full invalidation; 0x10000 and 0x20000 are
     * set only on the local copy inside executeBindings. The field starts at -1, but the
     * constructor's invalidateAll replaces that with 0x8000.
     */
    private long dirtyFlags = -1;

    /**
     * mapBindings collects the root's nine views into the array that the private constructor casts
     * by index.
     */
    public ProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observables this binding can register, matching ids 0 to 13
        // used by updateRegistration and onFieldChange. The cast views go to the superclass, which
        // supplies fields such as image, topLabel, priceText and bottomLabel used below.
        super(bindingComponent, root, 14
                , (SimpleDraweeView) bindings[1]
                , (LabelSpecialView) bindings[5]
                , (TextView) bindings[4]
                , (StrikeThroughTextView) bindings[3]
                , (TextView) bindings[2]
                , (LabelSpecialView) bindings[7]
        );
        this.image.setTag(null);
        this.topLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (LabelSpecialView) bindings[6];
        this.labelView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        this.recyclerView.setTag(null);
        this.priceText.setTag(null);
        this.originalPriceText.setTag(null);
        this.titleText.setTag(null);
        this.bottomLabel.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        // Sets 0x8000 so the first pass fills every view, including the constant click listener
        // and fonts.
        invalidateAll();
    }

    /**
     * Stores the model and marks bit 0x4000, so the next pass re-reads every model field and moves
     * each registration to the new item's observables. It then notifies property id 24 and
     * schedules the rebind. A null item is allowed: each read yields null, and safeUnbox turns the
     * numbers and flags into 0 and false.
     */
    public void setItem(@Nullable ItemViewModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 16384;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each view below is written under the same mask as the block that reads its value. These
        // defaults therefore reach a view only when a read yields null, or for listVisible when
        // variationsVisible is false.
        int positionTopLabel = 0;
        String priceString = null;
        String discountString = null;
        ObservableList<Item> itemList = null;
        ItemViewModel.ItemClickListener itemClickListener = null;
        PriceFormatter formatter = null;
        int positionTopSpecial = 0;
        String discountNote = null;
        String thumbnail = null;
        boolean discount = false;
        int positionBottomSpecial = 0;
        String name = null;
        boolean actionButtonAnimate = false;
        boolean actionButtonVisible = false;
        boolean listVisible = false;

        ItemViewModel item = this.item;

        // 0xffff covers bits 0x1 to 0x8000, every reason to re-read model fields; each inner block
        // tests its own bit plus 0xc000 (new item or full invalidation).
        if ((dirtyFlags & 0xffffL) != 0) {
            if ((dirtyFlags & 0xc002L) != 0) {
                ObservableField<Integer> itemPositionTopLabel = null;
                if (item != null) {
                    itemPositionTopLabel = item.specialLabel;
                }
                // Re-registers id 1 against the current item's field so that its later changes
                // reach onFieldChange.
                updateRegistration(1, itemPositionTopLabel);
                // safeUnbox turns a null Integer, from a missing item or an empty field, into 0.
                positionTopLabel = ViewDataBinding.safeUnbox(itemPositionTopLabel != null ? itemPositionTopLabel.get() : null);
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                ObservableField<String> itemPriceText = null;
                if (item != null) {
                    itemPriceText = item.priceText;
                }
                updateRegistration(2, itemPriceText);

                if (itemPriceText != null) {
                    priceString = itemPriceText.get();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableField<String> itemDiscountText = null;
                if (item != null) {
                    itemDiscountText = item.discountPriceText;
                }
                updateRegistration(3, itemDiscountText);

                if (itemDiscountText != null) {
                    discountString = itemDiscountText.get();
                }
            }
            // The formatter, click listener and variation list are read together because
            // bindItemList takes all three; a change to any of bits 0x10, 0x40 or 0x400 re-reads
            // and rebinds the whole group.
            if ((dirtyFlags & 0xc450L) != 0) {
                ObservableField<PriceFormatter> itemFormatter = null;
                ObservableField<ItemViewModel.ItemClickListener> itemItemClickListener = null;
                if (item != null) {
                    itemFormatter = item.priceFormatterHolder;
                    itemItemClickListener = item.clickListenerHolder;
                    itemList = item.variationItems;
                }
                updateRegistration(4, itemFormatter);
                updateRegistration(6, itemItemClickListener);
                updateRegistration(10, itemList);

                formatter = itemFormatter != null ? itemFormatter.get() : null;
                itemClickListener = itemItemClickListener != null ? itemItemClickListener.get() : null;
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                ObservableField<Integer> itemPositionTopSpecial = null;
                if (item != null) {
                    itemPositionTopSpecial = item.bestSellerBadge;
                }
                updateRegistration(5, itemPositionTopSpecial);
                positionTopSpecial = ViewDataBinding.safeUnbox(itemPositionTopSpecial != null ? itemPositionTopSpecial.get() : null);
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                ObservableField<String> itemDiscountNote = null;
                if (item != null) {
                    itemDiscountNote = item.discountNote;
                }
                updateRegistration(7, itemDiscountNote);

                if (itemDiscountNote != null) {
                    discountNote = itemDiscountNote.get();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableField<String> itemThumbnail = null;
                if (item != null) {
                    itemThumbnail = item.thumbnailUrl;
                }
                updateRegistration(8, itemThumbnail);

                if (itemThumbnail != null) {
                    thumbnail = itemThumbnail.get();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                ObservableField<Boolean> itemDiscount = null;
                if (item != null) {
                    itemDiscount = item.discountVisible;
                }
                updateRegistration(9, itemDiscount);
                discount = ViewDataBinding.safeUnbox(itemDiscount != null ? itemDiscount.get() : null);
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                ObservableField<Integer> itemPositionBottomSpecial = null;
                if (item != null) {
                    itemPositionBottomSpecial = item.rightBadge;
                }
                updateRegistration(11, itemPositionBottomSpecial);
                positionBottomSpecial = ViewDataBinding.safeUnbox(itemPositionBottomSpecial != null ? itemPositionBottomSpecial.get() : null);
            }
            if ((dirtyFlags & 0xd000L) != 0) {
                ObservableField<String> itemName = null;
                if (item != null) {
                    itemName = item.title;
                }
                updateRegistration(12, itemName);

                if (itemName != null) {
                    name = itemName.get();
                }
            }
            if ((dirtyFlags & 0xe001L) != 0) {
                ObservableField<Boolean> itemActionButtonAnimate = null;
                if (item != null) {
                    itemActionButtonAnimate = item.variationsVisible;
                }
                updateRegistration(13, itemActionButtonAnimate);
                actionButtonAnimate = ViewDataBinding.safeUnbox(itemActionButtonAnimate != null ? itemActionButtonAnimate.get() : null);

                // Chooses the branch that runs later. With variationsVisible true, bit 0x20000
                // makes the pass read expanded; false sets 0x10000, which nothing tests, so
                // expanded is not read and listVisible stays false. Bit 0x1 is in this mask, so a
                // change to expanded passes through here first.
                if ((dirtyFlags & 0xe001L) != 0) {
                    if (actionButtonAnimate) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
        }

        // actionButtonVisible is only read when actionButtonAnimate is set
        if ((dirtyFlags & 0x20000L) != 0) {
            ObservableField<Boolean> itemActionButtonVisible = null;
            if (item != null) {
                itemActionButtonVisible = item.expanded;
            }
            // expanded is registered under id 0 only on this path, so onChangeSelected fires for
            // it only after variationsVisible has been seen true.
            updateRegistration(0, itemActionButtonVisible);
            actionButtonVisible = ViewDataBinding.safeUnbox(itemActionButtonVisible != null ? itemActionButtonVisible.get() : null);
        }
        // Example: variationsVisible true and expanded false gives listVisible false; both true
        // gives true; variationsVisible false leaves listVisible at false whatever expanded holds.
        if ((dirtyFlags & 0xe001L) != 0 && actionButtonAnimate) {
            listVisible = actionButtonVisible;
        }

        if ((dirtyFlags & 0xc100L) != 0) {
            ImageBindingAdapters.setImage(this.image, thumbnail, null, null, null, false);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            this.topLabel.setSpecialText(discountNote);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            this.topLabel.setSpecial(positionTopLabel);
        }
        // Runs only on a full invalidation because the listener and the font names never change;
        // setItem alone does not reapply them.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
            ViewBindingAdapters.setTextFont(this.priceText, "Montserrat-Bold.otf");
            ViewBindingAdapters.setTextFont(this.originalPriceText, "Montserrat-Bold.otf");
            ViewBindingAdapters.setTextFont(this.titleText, "Montserrat-Bold.otf");
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            this.labelView.setSpecial(positionTopSpecial);
        }
        if ((dirtyFlags & 0xe001L) != 0) {
            // The nested list's visibility comes only from listVisible, which is true only when
            // variationsVisible and expanded are both true.
            CommonBindingAdapters.setVisibleElseGone(this.recyclerView, listVisible);
        }
        if ((dirtyFlags & 0xc450L) != 0) {
            // When the item is null, this receives a null list, listener and formatter.
            ItemBindings.bindItemList(this.recyclerView, itemList, itemClickListener, formatter);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            // The item's discountPriceText goes into the priceText view, while the item's
            // priceText goes into originalPriceText further down.
            TextViewBindingAdapter.setText(this.priceText, discountString);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            // One flag drives both views. Example: discountVisible true passes true to
            // setVisibleElseGone for priceText and to setStrikeThrough for originalPriceText; a
            // null flag unboxes to false for both.
            CommonBindingAdapters.setVisibleElseGone(this.priceText, discount);
            this.originalPriceText.setStrikeThrough(discount);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            TextViewBindingAdapter.setText(this.originalPriceText, priceString);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, name);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            this.bottomLabel.setSpecial(positionBottomSpecial);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x8000 alone; every block's mask includes it, so
            // the next pass re-reads and rewrites everything.
            dirtyFlags = 32768;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id given to updateRegistration, and each handler sets bit 1 <<
        // id; for example, id 2 (item.priceText) sets 0x4. A true result tells the base class that
        // a rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeSelected((ObservableField) object, fieldId);
            case 1:
                return onChangeQuantity((ObservableField) object, fieldId);
            case 2:
                return onChangeName((ObservableField) object, fieldId);
            case 3:
                return onChangeThumbnail((ObservableField) object, fieldId);
            case 4:
                return onChangePriceInfo((ObservableField) object, fieldId);
            case 5:
                return onChangeBadgeCount((ObservableField) object, fieldId);
            case 6:
                return onChangeStatus((ObservableField) object, fieldId);
            case 7:
                return onChangeSpecialText((ObservableField) object, fieldId);
            case 8:
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 9:
                return onChangeEnabled((ObservableField) object, fieldId);
            case 10:
                return onChangeItemList((ObservableList) object, fieldId);
            case 11:
                return onChangeCount((ObservableField) object, fieldId);
            case 12:
                return onChangeTitle((ObservableField) object, fieldId);
            case 13:
                return onChangeVisibleFlag((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Marks bit 0x1, the bit for item.expanded registered under id 0. Only fieldId 0 counts here,
     * which an ObservableField reports for a change to its value.
     */
    private boolean onChangeSelected(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuantity(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x4, the bit tested by the block that reads item.priceText (id 2).
     */
    private boolean onChangeName(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x8, the bit tested by the block that reads item.discountPriceText (id 3).
     */
    private boolean onChangeThumbnail(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePriceInfo(ObservableField<PriceFormatter> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBadgeCount(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x40 for item.clickListenerHolder (id 6), which re-runs the whole bindItemList group.
     */
    private boolean onChangeStatus(ObservableField<ItemViewModel.ItemClickListener> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpecialText(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x400 for item.variationItems (id 10), which re-runs the bindItemList group.
     */
    private boolean onChangeItemList(ObservableList<Item> ObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x2000 for item.variationsVisible (id 13), which re-evaluates the chain that sets the
     * list's visibility.
     */
    private boolean onChangeVisibleFlag(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the same id that setItem notifies; any other id returns false and stores nothing.
        if (24 == variableId) {
            setItem((ItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClicked(int position, View view) {
        // Position and view are ignored; the click goes to whichever item is bound at click time,
        // and is dropped when none is.
        ItemViewModel item = this.item;
        boolean itemJavaLangObjectNull = item != null;
        if (itemJavaLangObjectNull) {
            item.onClick();
        }
    }
}
