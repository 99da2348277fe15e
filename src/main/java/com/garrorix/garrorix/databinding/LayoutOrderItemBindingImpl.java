/*
 * Binds one order row to a BaseOrderItemViewModel whose nine ObservableFields feed a thumbnail
 * image and four text views; a click on the row is forwarded to the model. Each field has a local
 * id from 0 to 8 and a matching dirty bit from 0x1 to 0x100. The model variable itself is bit
 * 0x200 and a full refresh is 0x400. When the model changes, executeBindings re-reads every field,
 * re-registers a listener on each through updateRegistration and applies the values. A later set
 * on one field reaches onFieldChange, which marks only that field's bit, so only its view is
 * updated on the next pass.
 */
package com.garrorix.garrorix.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.ordering.orders.BaseOrderItemViewModel;

public class LayoutOrderItemBindingImpl extends LayoutOrderItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline is reached only by id, so its slot 7 comes from this table rather than
        // from a layout tag.
        sViewsWithIds.put(R.id.g_left, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public LayoutOrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root ConstraintLayout, 1 to 6 are the tagged frame, image and text
        // views, and 7 is the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable fields this binding can watch, matching the local ids
        // 0 to 8 used with updateRegistration and onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.frame.setTag(null);
        this.photo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 alone triggers a full pass because every per-field mask includes it. The
                // block that installs the click listener and fonts runs only on this bit.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 24 is accepted and any other id returns false; a value that is not a
            // BaseOrderItemViewModel fails the cast.
            if (24 == variableId) {
                setOrderItem((BaseOrderItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setOrderItem(@Nullable BaseOrderItemViewModel OrderItem) {
        // Bit 0x200 is part of every per-field mask (0x601 through 0x700), so a new model causes
        // all nine fields to be read and re-registered.
        this.order = OrderItem;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that field, so case n sets bit 1
        // << n. For example, a change on the statusText field (id 3) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onIconChanged((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onTextChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onMovementChanged((ObservableField<MovementMethod>) object, fieldId);
            case 3 :
                return onSpannedTextChanged((ObservableField<SpannableString>) object, fieldId);
            case 4 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onColorChanged((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onLabelChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onStartIconChanged((ObservableField<Drawable>) object, fieldId);
            case 8 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onIconChanged(ObservableField<Drawable> BaseOrderItemViewModelPrimaryIcon, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports. Any other id is
        // ignored and returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(ObservableField<String> BaseOrderItemViewModelThumbnailUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onMovementChanged(ObservableField<MovementMethod> BaseOrderItemViewModelMovementMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSpannedTextChanged(ObservableField<SpannableString> BaseOrderItemViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> BaseOrderItemViewModelCreatedDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onColorChanged(ObservableField<Integer> BaseOrderItemViewModelStatusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(ObservableField<String> BaseOrderItemViewModelOrderNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onStartIconChanged(ObservableField<Drawable> BaseOrderItemViewModelSecondaryIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> BaseOrderItemViewModelItemsSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so changes that arrive during the
            // pass set bits for the next one.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable baseOrderItemViewModelPrimaryIconGet = null;
        java.lang.String photoOrderItemViewModelThumbnailUrlGet = null;
        android.text.method.MovementMethod baseOrderItemViewModelMovementMethodGet = null;
        android.text.SpannableString baseOrderItemViewModelStatusTextGet = null;
        java.lang.String subtitleViewOrderItemViewModelCreatedDateGet = null;
        java.lang.Integer baseOrderItemViewModelStatusColorGet = null;
        java.lang.String priceViewOrderItemViewModelOrderNumberGet = null;
        android.graphics.drawable.Drawable baseOrderItemViewModelSecondaryIconGet = null;
        java.lang.String titleViewOrderItemViewModelItemsSummaryGet = null;
        com.garrorix.garrorix.presentation.ordering.orders.BaseOrderItemViewModel order = this.order;

        // 0x7ff covers all eleven bits, so any dirty state enters the read phase.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Mask 0x601 is primaryIcon (0x1), model (0x200) and refresh (0x400). If only the icon
            // field has changed, the flags are 0x1: this block and its apply step run, and the
            // other eight are skipped.
            if ((dirtyFlags & 0x601L) != 0) {

                    ObservableField<Drawable> primaryIcon = null;
                    if (order != null) {
                        // read order.primaryIcon
                        primaryIcon = order.primaryIcon;
                    }
                    // Moves the id-0 listener onto the current field, or drops it when the model
                    // or field is null. Without this, a replaced model's old field would keep
                    // marking the row dirty and the new field would not be watched.
                    updateRegistration(0, primaryIcon);
                    if (primaryIcon != null) {
                        // A null model or field leaves the value null, and that null is still
                        // applied to the view below.
                        baseOrderItemViewModelPrimaryIconGet = primaryIcon.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    ObservableField<String> thumbnailUrl = null;
                    if (order != null) {
                        // read order.thumbnailUrl
                        thumbnailUrl = order.thumbnailUrl;
                    }
                    updateRegistration(1, thumbnailUrl);
                    if (thumbnailUrl != null) {
                        photoOrderItemViewModelThumbnailUrlGet = thumbnailUrl.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    ObservableField<MovementMethod> movementMethod = null;
                    if (order != null) {
                        // read order.movementMethod
                        movementMethod = order.movementMethod;
                    }
                    updateRegistration(2, movementMethod);
                    if (movementMethod != null) {
                        baseOrderItemViewModelMovementMethodGet = movementMethod.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    ObservableField<SpannableString> statusText = null;
                    if (order != null) {
                        // read order.statusText
                        statusText = order.statusText;
                    }
                    updateRegistration(3, statusText);
                    if (statusText != null) {
                        baseOrderItemViewModelStatusTextGet = statusText.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    ObservableField<String> createdDate = null;
                    if (order != null) {
                        // read order.createdDate
                        createdDate = order.createdDate;
                    }
                    updateRegistration(4, createdDate);
                    if (createdDate != null) {
                        subtitleViewOrderItemViewModelCreatedDateGet = createdDate.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    ObservableField<Integer> statusColor = null;
                    if (order != null) {
                        // read order.statusColor
                        statusColor = order.statusColor;
                    }
                    updateRegistration(5, statusColor);
                    if (statusColor != null) {
                        baseOrderItemViewModelStatusColorGet = statusColor.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    ObservableField<String> orderNumber = null;
                    if (order != null) {
                        // read order.orderNumber
                        orderNumber = order.orderNumber;
                    }
                    updateRegistration(6, orderNumber);
                    if (orderNumber != null) {
                        priceViewOrderItemViewModelOrderNumberGet = orderNumber.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    ObservableField<Drawable> secondaryIcon = null;
                    if (order != null) {
                        // read order.secondaryIcon
                        secondaryIcon = order.secondaryIcon;
                    }
                    updateRegistration(7, secondaryIcon);
                    if (secondaryIcon != null) {
                        baseOrderItemViewModelSecondaryIconGet = secondaryIcon.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    ObservableField<String> itemsSummary = null;
                    if (order != null) {
                        // read order.itemsSummary
                        itemsSummary = order.itemsSummary;
                    }
                    updateRegistration(8, itemsSummary);
                    if (itemsSummary != null) {
                        titleViewOrderItemViewModelItemsSummaryGet = itemsSummary.get();
                    }
            }
        }
        if ((dirtyFlags & 0x602L) != 0) {

                // The thumbnail URL is passed to the image adapter, with its other arguments as
                // null or false.
                ImageBindingAdapters.setImage(this.photo, photoOrderItemViewModelThumbnailUrlGet, null, null, null, false);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // The listener and fonts do not depend on the model, so they are set only on a full
            // refresh rather than on every field change.
            this.rootLayout.setOnClickListener(clickListener);
            ViewBindingAdapters.setTextFont(this.subtitleView, "Montserrat-Regular.otf");
            ViewBindingAdapters.setTextFont(this.titleView, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.priceView, "Montserrat-SemiBold.otf");
            ViewBindingAdapters.setTextFont(this.statusView, "Montserrat-SemiBold.otf");
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The subtitle shows createdDate (0x10) and, below, the title shows itemsSummary
            // (0x100).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleViewOrderItemViewModelCreatedDateGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewOrderItemViewModelItemsSummaryGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // priceView takes the primary icon as its background here. Below, it also takes the
            // secondary icon as its start drawable, plus the status text, status colour and
            // movement method.
            ViewBindingAdapter.setBackground(this.priceView, baseOrderItemViewModelPrimaryIconGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setDrawableStart(this.priceView, baseOrderItemViewModelSecondaryIconGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindingAdapter.setText(this.priceView, baseOrderItemViewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The colour stays a boxed Integer, so a null statusColor reaches bindTextColor as
            // null rather than 0.
            com.garrorix.garrorix.presentation.ordering.orders.OrderBindingAdapters.bindTextColor(this.priceView, baseOrderItemViewModelStatusColorGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.priceView.setMovementMethod(baseOrderItemViewModelMovementMethodGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // statusView shows the orderNumber field, not a status value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, priceViewOrderItemViewModelOrderNumberGet);
        }
    }
    @Override
    public final void onItemClicked(int callbackArg_0, android.view.View callbackArg_1) {
        // order != null
        boolean orderJavaLangObjectNull = false;
        // order
        com.garrorix.garrorix.presentation.ordering.orders.BaseOrderItemViewModel order = this.order;



        orderJavaLangObjectNull = (order) != (null);
        if (orderJavaLangObjectNull) {


            // A click before any model is set, or after the model is set to null, is ignored.
            order.notifyClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
