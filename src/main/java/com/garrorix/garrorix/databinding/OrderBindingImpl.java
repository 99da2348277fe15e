/*
 * Binds an order detail screen to an OrderPaymentViewModel: six observable fields on the model
 * feed a button label, an icon, a group's visibility and three text views, and four clickable
 * views call back into the model. A model change or a field change ORs a bit into mDirtyFlags and
 * requests a rebind; executeBindings later snapshots those bits, re-reads and re-registers only
 * the fields whose masks match, then pushes the values to the views. Fonts and click listeners are
 * attached only on the full-rebind pass that the constructor schedules through invalidateAll.
 * Clicks arrive as onItemClicked with a callback id that picks the model method, and mDirtyFlags
 * is the shared state guarded by synchronized(this).
 */
package com.garrorix.garrorix.databinding;

import android.app.Activity;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.BR;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.ordering.orders.OrderPaymentViewModel;

/**
 * Binds the order detail layout to an OrderPaymentViewModel. The bits are 0x1 actionLabel, 0x2
 * pendingFlag, 0x4 details, 0x8 header, 0x10 description, 0x20 iconResId, 0x80 view model and
 * 0x100 full rebind. mDirtyFlags starts at -1 so bindings read as pending until invalidateAll.
 */
public class OrderBindingImpl extends OrderBinding implements ClickListener.ClickCallback {
    /**
     * Null because the layout has no included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 14 to 16 hold views with ids but no expressions. Slots 0 to 13 are the bound
        // views.
        sViewsWithIds = new SparseIntArray();
        // The divider is passed to the superclass as a plain View from slot 14.
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.guideline_start, 15);
        // The superclass receives slot 16 before slot 15, so the two guidelines are passed in
        // end-then-start order.
        sViewsWithIds.put(R.id.guideline_end, 16);
    }

  /**
   * Slot 0 is the root scroll view; it only has its tag cleared.
   */
  private @NonNull
    final NestedScrollView mboundView0;
  /**
   * Slot 1 is held only so its tag can be cleared; no value is bound to it.
   */
  private @NonNull final ConstraintLayout mboundView1;
  /**
   * Callbacks 1 to 4 map to thirdRow, secondRow, firstRow and primaryButton, in that order. See
   * onItemClicked.
   */
  private @Nullable final View.OnClickListener mCallback1;
  /**
   * Slots 10, 12 and 8 receive only a font, set on a full rebind.
   */
  private @NonNull final TextView mboundView10;
  /**
   * The group whose visibility follows the pending flag.
   */
  private @NonNull final Group mboundView6;
  private @NonNull final TextView mboundView12;
  private @NonNull final TextView mboundView8;
  /**
   * Each callback carries its id back to onItemClicked, where the switch picks the model method.
   */
  private @Nullable final View.OnClickListener mCallback2;
  private @Nullable final View.OnClickListener mCallback3;
  private @Nullable final View.OnClickListener mCallback4;

  // dirty flag

  private long mDirtyFlags = -1;

  /**
   * Looks up all 17 slots from the inflated root and hands them to the private constructor.
   */
  public OrderBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
    // 17 slots, 0 to 16, must match the highest index used in the bindings array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
    /**
     * Each slot is cast to a fixed view type, so a layout whose view at a slot has another type
     * fails here with a ClassCastException.
     */
    private OrderBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 6 is the count of observable slots, ids 0 to 5, handled in onFieldChange.
        super(bindingComponent, root, 6
            , (Button) bindings[13]
            , (View) bindings[14]
            , (Guideline) bindings[16]
            , (Guideline) bindings[15]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears the view tags that mapBindings used to find each bound view.
        this.primaryButton.setTag(null);
        this.icon.setTag(null);
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.thirdRow.setTag(null);
        // The root and the other views not exposed by the superclass are kept in fields here.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (Group) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.totalText.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 4);
        // The listeners are created before invalidateAll, so the first full pass attaches non-null
        // listeners.
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Schedules the first full pass that fills every view and attaches the listeners and
        // fonts.
        invalidateAll();
    }

  @Override
  public void invalidateAll() {
    // The assignment replaces any pending bits instead of ORing, since 0x100 already covers all of
    // them.
    synchronized(this) {
            // 0x100 appears in every mask below, so a full rebind refreshes every view and
            // reattaches listeners and fonts.
            mDirtyFlags = 0x100L;
    }
    // Asks the base class to run executeBindings on a later pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          // With no included bindings, only this binding's own bits decide the answer.
          return mDirtyFlags != 0;
    }
  }

  @SuppressWarnings("unchecked")
  private boolean onChangeField0(final ObservableField<String> ObservableField, final int fieldId) {
      // Only a whole-value change (BR._all) marks the field dirty; any other id returns false and
      // schedules nothing.
      if (fieldId == BR._all) {
        synchronized(this) {
              mDirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
    }

  @SuppressWarnings("unchecked")
  private boolean onChangePhotoDetailViewModelPendingFlag(final ObservableField<Boolean> PhotoDetailViewModelPendingFlag, final int fieldId) {
      if (fieldId == BR._all) {
        synchronized(this) {
              mDirtyFlags |= 0x2L;
        }
        return true;
      }
      return false;
    }

  @SuppressWarnings("unchecked")
  private boolean onChangeField2(final ObservableField<SpannableString> ObservableField, final int fieldId) {
      if (fieldId == BR._all) {
        synchronized(this) {
              mDirtyFlags |= 0x4L;
        }
        return true;
      }
      return false;
    }

  @SuppressWarnings("unchecked")
  private boolean onChangePhotoDetailViewModelHeader(final ObservableField<String> PhotoDetailViewModelHeader, final int fieldId) {
      if (fieldId == BR._all) {
        synchronized(this) {
              mDirtyFlags |= 0x8L;
        }
        return true;
      }
      return false;
    }

  /**
   * Slot 5 sets 0x20 and slot 4 (description) sets 0x10. The masks below depend on this pairing,
   * not on the method order.
   */
  @SuppressWarnings("unchecked")
  private boolean onChangePhotoDetailViewModelIconResId(final ObservableField<Integer> PhotoDetailViewModelIconResId, final int fieldId) {
      if (fieldId == BR._all) {
        synchronized(this) {
              mDirtyFlags |= 0x20L;
        }
        return true;
      }
      return false;
    }

  @SuppressWarnings("unchecked")
  private boolean onChangePhotoDetailViewModelDescription(final ObservableField<String> PhotoDetailViewModelDescription, final int fieldId) {
      if (fieldId == BR._all) {
        synchronized(this) {
              mDirtyFlags |= 0x10L;
        }
        return true;
      }
      return false;
    }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      switch (localFieldId) {
        case 0 :
            return onChangeField0((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangePhotoDetailViewModelPendingFlag((ObservableField<Boolean>) object, fieldId);
        case 2 :
            return onChangeField2((ObservableField<SpannableString>) object, fieldId);
        case 3 :
            return onChangePhotoDetailViewModelHeader((ObservableField<String>) object, fieldId);
        case 4 :
            return onChangePhotoDetailViewModelDescription((ObservableField<String>) object, fieldId);
        case 5 :
            return onChangePhotoDetailViewModelIconResId((ObservableField<Integer>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
      boolean variableSet = true;
    // Id 1 is the activity and id 24 is the view model. Other ids return false. A value of the
    // wrong type fails the cast.
    if (1 == variableId) {
      setActivity((Activity) variable);
    }
    else if (24 == variableId) {
      setViewModel((OrderPaymentViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(@Nullable final OrderPaymentViewModel PhotoDetailViewModel) {
    this.mOrderPaymentViewModel = PhotoDetailViewModel;
    synchronized(this) {
          mDirtyFlags |= 0x80L;
    }
    // Tells observers of this binding that variable 24 changed, then schedules a pass.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  /**
   * Only stores the reference. No dirty bit is set and no rebind is requested.
   */
  public void setActivity(@Nullable final Activity Activity) {
    // A new activity shows up only after some other change triggers a pass.
    this.mActivity = Activity;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
      // Snapshot and clear under the lock, so changes made during this pass schedule another one.
      synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
    }
    // Reads the model into a local once, so every field below comes from the same model even if
    // setViewModel runs during the pass.
    OrderPaymentViewModel photoDetailViewModel = mOrderPaymentViewModel;
    // These locals are assigned on every path, so each setter below gets either a fresh value or a
    // default it never applies.
    android.text.SpannableString photoDetailViewModelDetailsGet;
    String photoDetailViewModelHeaderGet;
    String photoDetailViewModelDescriptionGet;
    String photoDetailViewModelActionLabelGet;
    int photoDetailViewModelIconResIdSafeUnboxPhotoDetailViewModelIconResId;
    int photoDetailViewModelPendingFlagViewVISIBLEViewGONE;

    // 0x1bf is the full rebind, the view model and the six field bits 0x1 to 0x20.
    if (((dirtyFlags & 0x1bfL) != 0)) {
        // 0x181 is the full rebind, the model and the action label bit; the same mask guards the
        // setText call below, so the value read here is the one applied.
        if ((dirtyFlags & 0x181L) != 0) {
            ObservableField<java.lang.String> photoDetailViewModelActionLabel;
            if (photoDetailViewModel != null) {
                photoDetailViewModelActionLabel = photoDetailViewModel.getActionLabel();
            } else {
                photoDetailViewModelActionLabel = null;
            }
            // Moves the slot 0 listener to the current label field. Null only unregisters the old
            // one.
            updateRegistration(0, photoDetailViewModelActionLabel);
            if (photoDetailViewModelActionLabel != null) {
                photoDetailViewModelActionLabelGet = photoDetailViewModelActionLabel.get();
            } else {
                photoDetailViewModelActionLabelGet = null;
            }
        } else {
            photoDetailViewModelActionLabelGet = null;
        }
        // 0x182 adds the pending-flag bit 0x2 to the full-rebind and model bits.
        if ((dirtyFlags & 0x182L) != 0) {
            ObservableField<java.lang.Boolean> photoDetailViewModelPendingFlag;
            if (photoDetailViewModel != null) {
                photoDetailViewModelPendingFlag = photoDetailViewModel.getPendingFlag();
            } else {
                photoDetailViewModelPendingFlag = null;
            }
            updateRegistration(1, photoDetailViewModelPendingFlag);
            // A null model or null flag unboxes to false.
            boolean photoDetailViewModelPendingFlagJavaLangBooleanFalse = ViewDataBinding.safeUnbox(photoDetailViewModelPendingFlag != null ? photoDetailViewModelPendingFlag.get() : null);
            if ((dirtyFlags & 0x182L) != 0) {
                if (photoDetailViewModelPendingFlagJavaLangBooleanFalse) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // With a pending flag true, group 6 is VISIBLE. Otherwise it is GONE, so it takes no
            // space, unlike INVISIBLE.
            photoDetailViewModelPendingFlagViewVISIBLEViewGONE = ((photoDetailViewModelPendingFlagJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        } else {
            // Only a placeholder, since the same 0x182 mask guards setVisibility below.
            photoDetailViewModelPendingFlagViewVISIBLEViewGONE = 0;
        }
        // 0x184 picks up a change to the details field in slot 2.
        if ((dirtyFlags & 0x184L) != 0) {
            ObservableField<android.text.SpannableString> photoDetailViewModelDetails;
            if (photoDetailViewModel != null) {
                photoDetailViewModelDetails = photoDetailViewModel.getDetails();
            } else {
                photoDetailViewModelDetails = null;
            }
            updateRegistration(2, photoDetailViewModelDetails);
            if (photoDetailViewModelDetails != null) {
                photoDetailViewModelDetailsGet = photoDetailViewModelDetails.get();
            } else {
                photoDetailViewModelDetailsGet = null;
            }
        } else {
            photoDetailViewModelDetailsGet = null;
        }
        // 0x188 picks up a change to the header field in slot 3.
        if ((dirtyFlags & 0x188L) != 0) {
            ObservableField<java.lang.String> photoDetailViewModelHeader;
            if (photoDetailViewModel != null) {
                photoDetailViewModelHeader = photoDetailViewModel.getHeaderTitle();
            } else {
                photoDetailViewModelHeader = null;
            }
            updateRegistration(3, photoDetailViewModelHeader);
            if (photoDetailViewModelHeader != null) {
                photoDetailViewModelHeaderGet = photoDetailViewModelHeader.get();
            } else {
                photoDetailViewModelHeaderGet = null;
            }
        } else {
            photoDetailViewModelHeaderGet = null;
        }
        // 0x190 picks up a change to the description field in slot 4.
        if ((dirtyFlags & 0x190L) != 0) {
            ObservableField<java.lang.String> photoDetailViewModelDescription;
            if (photoDetailViewModel != null) {
                photoDetailViewModelDescription = photoDetailViewModel.getDescription();
            } else {
                photoDetailViewModelDescription = null;
            }
            updateRegistration(4, photoDetailViewModelDescription);
            if (photoDetailViewModelDescription != null) {
                photoDetailViewModelDescriptionGet = photoDetailViewModelDescription.get();
            } else {
                photoDetailViewModelDescriptionGet = null;
            }
        } else {
            photoDetailViewModelDescriptionGet = null;
        }
        // 0x1a0 picks up a change to the icon field in slot 5; for example, a dirty value of 0x20
        // alone reads only the icon and leaves the five other slots untouched.
        if ((dirtyFlags & 0x1a0L) != 0) {
            ObservableField<java.lang.Integer> photoDetailViewModelIconResId;
            if (photoDetailViewModel != null) {
                photoDetailViewModelIconResId = photoDetailViewModel.getIconResId();
            } else {
                photoDetailViewModelIconResId = null;
            }
            updateRegistration(5, photoDetailViewModelIconResId);
            // A null icon field or value becomes resource 0 and is still passed to
            // setImageResource.
            photoDetailViewModelIconResIdSafeUnboxPhotoDetailViewModelIconResId = ViewDataBinding.safeUnbox(photoDetailViewModelIconResId != null ? photoDetailViewModelIconResId.get() : null);
        } else {
            photoDetailViewModelIconResIdSafeUnboxPhotoDetailViewModelIconResId = 0;
        }
    } else {
        // With no bit of 0x1bf set, every guarded setter below is skipped, so these defaults are
        // never shown.
        photoDetailViewModelPendingFlagViewVISIBLEViewGONE = 0;
        photoDetailViewModelDescriptionGet = null;
        photoDetailViewModelDetailsGet = null;
        photoDetailViewModelHeaderGet = null;
        photoDetailViewModelIconResIdSafeUnboxPhotoDetailViewModelIconResId = 0;
        photoDetailViewModelActionLabelGet = null;
    }
    // Listeners and fonts depend on no model value, so they run only on a full rebind.
    if ((dirtyFlags & 0x100L) != 0) {
            // primaryButton takes callback 4, firstRow 3, secondRow 2 and thirdRow 1.
            this.primaryButton.setOnClickListener(mCallback4);
              ViewBindingAdapters.setTextFont(this.primaryButton, "Montserrat-Regular.otf");
            this.firstRow.setOnClickListener(mCallback3);
            this.secondRow.setOnClickListener(mCallback2);
            this.thirdRow.setOnClickListener(mCallback1);
              ViewBindingAdapters.setTextFont(this.mboundView10, "Montserrat-SemiBold.otf");
              ViewBindingAdapters.setTextFont(this.mboundView12, "Montserrat-SemiBold.otf");
              ViewBindingAdapters.setTextFont(this.mboundView8, "Montserrat-SemiBold.otf");
              ViewBindingAdapters.setTextFont(this.priceText, "Montserrat-Medium.otf");
              ViewBindingAdapters.setTextFont(this.quantityText, "Montserrat-Medium.otf");
              ViewBindingAdapters.setTextFont(this.totalText, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0x181L) != 0) {
              // A null label from a missing model or field is passed on as null text.
              androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, photoDetailViewModelActionLabelGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
              // The icon updates on a full rebind, a new model or a change to the icon field.
              ImageBindingAdapters.setImageResource(this.icon, photoDetailViewModelIconResIdSafeUnboxPhotoDetailViewModelIconResId);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                // Receives VISIBLE or GONE as computed from the pending flag.
                this.mboundView6.setVisibility(photoDetailViewModelPendingFlagViewVISIBLEViewGONE);
        }
        // details fill priceText, description fills quantityText and header fills totalText. The
        // view names do not follow the field names.
        if ((dirtyFlags & 0x184L) != 0) {
              // Details are SpannableString, so any spans they carry reach priceText.
              androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, photoDetailViewModelDetailsGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
              androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, photoDetailViewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
              androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, photoDetailViewModelHeaderGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(final int ID, final android.view.View view) {
        // localize variables for thread safety
            OrderPaymentViewModel PhotoDetailViewModel1 = mOrderPaymentViewModel;
            // Reads the model into a local once so it cannot turn null between the check and the
            // call. Every click is ignored while no model is set.
            boolean photoDetailViewModelJavaLangObjectNull = false;

            // An id outside 1 to 4 matches no case and the click does nothing.
            switch (ID) {
            // thirdRow sends through WhatsApp.
            case 1: {

                // The null check is repeated per case on the same local, so each branch stands
                // alone.
                photoDetailViewModelJavaLangObjectNull = (PhotoDetailViewModel1) != (null);
                if (photoDetailViewModelJavaLangObjectNull) {


                    PhotoDetailViewModel1.sendWhatsapp();
                }
                break;
            }
            // secondRow sends an SMS.
            case 2: {

                photoDetailViewModelJavaLangObjectNull = (PhotoDetailViewModel1) != (null);
                if (photoDetailViewModelJavaLangObjectNull) {


                    // Runs only when a model is set, like each case here.
                    PhotoDetailViewModel1.sendSms();
                }
                break;
            }
            // firstRow loads the support user.
            case 3: {

                photoDetailViewModelJavaLangObjectNull = (PhotoDetailViewModel1) != (null);
                if (photoDetailViewModelJavaLangObjectNull) {


                    // The model's loadSupportUser runs on a tap on firstRow.
                    PhotoDetailViewModel1.loadSupportUser();
                }
                break;
            }
            // primaryButton goes to the orders.
            case 4: {

                photoDetailViewModelJavaLangObjectNull = (PhotoDetailViewModel1) != (null);
                if (photoDetailViewModelJavaLangObjectNull) {


                    // The model's goToOrders runs on a tap on primaryButton.
                    PhotoDetailViewModel1.goToOrders();
                }
                break;
            }
        }
    }
}
