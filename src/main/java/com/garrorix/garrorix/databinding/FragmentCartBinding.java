/*
 * Connects a CartItemsViewModel and a CartItemsFragment to the cart layout. Setters and observed
 * values set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits and refreshes only the views whose masks match. Observable fields and lists report through
 * onFieldChange, and LiveData values through updateLiveDataRegistration, each in its own
 * registration slot. Three buttons pass their clicks through ClickListener to onItemClicked, which
 * calls the view model.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.ordering.cart.CartBindingAdapters;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemsFragment;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemsViewModel;
import com.garrorix.garrorix.util.Pair;

/**
 * Binds the cart screen. Dirty bits: 0x1 cartItems, 0x2 itemsCountText, 0x4 subtotal, 0x8
 * totalPrice, 0x10 toastEvent, 0x20 isProcessing, 0x40 message, 0x80 loading (edit mode), 0x100
 * selected items, 0x200 viewModel, 0x400 handler, 0x800 full rebind. The LiveData values need a
 * lifecycle owner, which CartItemsFragment sets. In edit mode, with rows selected, the button
 * shows the view model's message and removes the selected rows (as the sub-list's does).
 */
public class FragmentCartBinding extends FragmentCartItemsBinding implements ClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final Button mboundView5;

  @NonNull
  private final Button mboundView6;

  @NonNull
  private final Button mboundView7;

  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  @Nullable
  private final View.OnClickListener mCallback3;

  /**
   * Starts as all ones until the constructor's invalidateAll replaces it with 0x800.
   */
  private long mDirtyFlags = -1L;

  public FragmentCartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is asked for eight views, so bindings[0] to bindings[7] are filled and cast
    // below by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentCartBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Nine observed values, registration ids 0 to 8.
    super(bindingComponent, root, 9
        , (RecyclerView) bindings[1]
        );
    // The list comes from bindings[1] and is stored by the superclass constructor, so it is
    // already set here.
    this.list.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (Button) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (Button) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (Button) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    // Source ids 1, 2 and 3 belong to mboundView5, mboundView6 and mboundView7, and onItemClicked
    // switches on them.
    mCallback1 = new ClickListener(this, 1);
    mCallback2 = new ClickListener(this, 2);
    mCallback3 = new ClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned, not OR'ed, because 0x800 is in every mask that executeBindings tests, so any
        // pending bits would add nothing.
        mDirtyFlags = 0x800L;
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
    // The ids 24 and 7 are the same ones the setters pass to notifyPropertyChanged.
    if (24 == variableId) {
        setViewModel((CartItemsViewModel) variable);
    }
    else if (7 == variableId) {
        setHandler((CartItemsFragment) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CartItemsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x200 is in every view-model mask (0xa01 through 0xe30), so a new view model rereads and
        // re-registers every value.
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setHandler(@Nullable CartItemsFragment Handler) {
    this.mHandler = Handler;
    synchronized(this) {
        // 0x400 appears only in mask 0xe30, so a new handler reruns just the error and progress
        // binding.
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Every value reports on propertyId 0, so the slot alone names the dirty bit.
    if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 8) {
        synchronized(this) {
                // Slot n maps to bit 1 << n. For example, slot 6 (message) gives 0x40 and slot 8
                // (items) gives 0x100. Any other slot or fieldId returns false and leaves the
                // flags unchanged.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets bits for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The fields are copied to locals so that one pass uses a single view model and handler, even
    // if a setter runs meanwhile.
    CartItemsViewModel viewModel = mViewModel;
    CartItemsFragment handler = mHandler;
    ObservableList<CartItem> viewModelCartItems = null;
    ObservableField<String> viewModelItemsCountText = null;
    ObservableField<String> viewModelSubtotal = null;
    LiveData<String> viewModelTotalPrice = null;
    LiveData<Pair<String, Integer>> viewModelToastEvent = null;
    LiveData<Boolean> viewModelIsProcessing = null;
    String viewModelItemsCountTextGet = null;
    String viewModelSubtotalGet = null;
    String viewModelTotalPriceGetValue = null;
    Pair<String, Integer> viewModelToastEventGetValue = null;
    Boolean viewModelIsProcessingGetValue = null;
    ObservableField<String> viewModelMessage = null;
    ObservableField<Boolean> viewModelLoading = null;
    ObservableList<CartItem> viewModelItems = null;
    String viewModelMessageGet = null;
    boolean deleteVisible = false;

    // 0xa00 is the view model plus the full rebind: with either, every value is read again.
    if ((dirtyFlags & 0xbffL) != 0) {
        if ((dirtyFlags & 0xa01L) != 0) {
            if (viewModel != null) {
                viewModelCartItems = viewModel.cartItems;
            }
            // With no view model this registers null, which drops the listener on the previous
            // list.
            updateRegistration(0, viewModelCartItems);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            if (viewModel != null) {
                viewModelItemsCountText = viewModel.itemsCountText;
            }
            updateRegistration(1, viewModelItemsCountText);
            if (viewModelItemsCountText != null) {
                viewModelItemsCountTextGet = viewModelItemsCountText.get();
            }
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            if (viewModel != null) {
                viewModelSubtotal = viewModel.subtotal;
            }
            updateRegistration(2, viewModelSubtotal);
            if (viewModelSubtotal != null) {
                viewModelSubtotalGet = viewModelSubtotal.get();
            }
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            if (viewModel != null) {
                viewModelTotalPrice = viewModel.totalPrice;
            }
            // LiveData goes through updateLiveDataRegistration, not updateRegistration, so these
            // slots are observed through the lifecycle owner.
            updateLiveDataRegistration(3, viewModelTotalPrice);
            if (viewModelTotalPrice != null) {
                viewModelTotalPriceGetValue = viewModelTotalPrice.getValue();
            }
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            if (viewModel != null) {
                viewModelMessage = viewModel.getMessage();
            }
            updateRegistration(6, viewModelMessage);
            if (viewModelMessage != null) {
                viewModelMessageGet = viewModelMessage.get();
            }
        }
        // the button shows in edit mode once a row is selected
        if ((dirtyFlags & 0xb80L) != 0) {
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
                viewModelItems = viewModel.getItems();
            }
            updateRegistration(7, viewModelLoading);
            updateRegistration(8, viewModelItems);
            // safeUnbox turns a null loading value into false. For example, loading true with
            // items [a] gives true, while loading null or items [] gives false.
            deleteVisible = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null)
                    && viewModelItems != null && !viewModelItems.isEmpty();
        }
    }
    // the error and progress adapter also needs the handler
    if ((dirtyFlags & 0xe30L) != 0) {
        // Toast and processing are reread when the handler changes too, so that
        // bindErrorAndProgress receives current values along with the new handler.
        if (viewModel != null) {
            viewModelToastEvent = viewModel.toastEvent;
            viewModelIsProcessing = viewModel.isProcessing;
        }
        updateLiveDataRegistration(4, viewModelToastEvent);
        updateLiveDataRegistration(5, viewModelIsProcessing);
        if (viewModelToastEvent != null) {
            viewModelToastEventGetValue = viewModelToastEvent.getValue();
        }
        if (viewModelIsProcessing != null) {
            viewModelIsProcessingGetValue = viewModelIsProcessing.getValue();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x800L) != 0) {
        // Listeners and the font are constant, so they are set only on a full rebind. Only
        // mboundView5 gets the font.
        this.mboundView5.setOnClickListener(mCallback1);
        this.mboundView6.setOnClickListener(mCallback2);
        this.mboundView7.setOnClickListener(mCallback3);
        ViewBindingAdapters.setTextFont(this.mboundView5, "Montserrat-SemiBold.otf");
    }
    if ((dirtyFlags & 0xa01L) != 0) {
        CartBindingAdapters.bindData(this.list, viewModelCartItems);
    }
    if ((dirtyFlags & 0xa02L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, viewModelItemsCountTextGet);
    }
    if ((dirtyFlags & 0xa04L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView3, viewModelSubtotalGet);
    }
    if ((dirtyFlags & 0xa08L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView4, viewModelTotalPriceGetValue);
    }
    if ((dirtyFlags & 0xa40L) != 0) {
        // Text and visibility of mboundView7 use separate masks, so a message change leaves its
        // visibility alone.
        TextViewBindingAdapter.setText(this.mboundView7, viewModelMessageGet);
    }
    if ((dirtyFlags & 0xb80L) != 0) {
        CartBindingAdapters.setVisibleOrGone(this.mboundView7, deleteVisible);
    }
    // With no handler the call is skipped. The values stay registered, so a later setHandler sets
    // 0x400 and runs it then.
    if ((dirtyFlags & 0xe30L) != 0 && handler != null) {
        CartItemsFragment.bindErrorAndProgress(this.mboundView0, viewModelToastEventGetValue, viewModelIsProcessingGetValue, handler);
    }
  }

  // callback impls
  @Override
  public final void onItemClicked(int sourceId, View callbackArg_0) {
    // The view model is read at click time; with none set, a click does nothing.
    CartItemsViewModel viewModel = mViewModel;
    if (viewModel == null) {
        return;
    }
    switch(sourceId) {
        case 1:
            // Case 1 is mboundView5, case 2 is mboundView6 and case 3 is mboundView7, as wired in
            // the constructor.
            viewModel.onCheckoutClick();
            break;
        case 2:
            viewModel.onContinueShopping();
            break;
        case 3:
            viewModel.resetItems();
            break;
    }
  }
}
