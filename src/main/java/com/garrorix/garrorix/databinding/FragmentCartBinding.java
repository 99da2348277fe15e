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
import com.garrorix.garrorix.presentation.ordering.cart.CartViewModel2;
import com.garrorix.garrorix.util.Pair;

/**
 * Binds the cart screen. Dirty bits: 0x1 cartItems, 0x2 itemsCountText, 0x4 subtotal, 0x8
 * totalPrice, 0x10 toastEvent, 0x20 isProcessing, 0x40 viewModel, 0x80 handler, 0x100 full
 * rebind. The LiveData values need a lifecycle owner, which CartItemsFragment sets.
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

  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  private long mDirtyFlags = -1L;

  public FragmentCartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentCartBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Six observed values, registration ids 0 to 5.
    super(bindingComponent, root, 6
        , (RecyclerView) bindings[1]
        );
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
    setRootTag(root);
    mCallback1 = new ClickListener(this, 1);
    mCallback2 = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x100L;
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
    if (24 == variableId) {
        setViewModel((CartViewModel2) variable);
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
  public void setViewModel(@Nullable CartViewModel2 ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setHandler(@Nullable CartItemsFragment Handler) {
    this.mHandler = Handler;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Every value reports on propertyId 0, so the slot alone names the dirty bit.
    if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 5) {
        synchronized(this) {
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    CartViewModel2 viewModel = mViewModel;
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

    // 0x140 is the view model plus the full rebind: with either, every value is read again.
    if ((dirtyFlags & 0x17fL) != 0) {
        if ((dirtyFlags & 0x141L) != 0) {
            if (viewModel != null) {
                viewModelCartItems = viewModel.cartItems;
            }
            updateRegistration(0, viewModelCartItems);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            if (viewModel != null) {
                viewModelItemsCountText = viewModel.itemsCountText;
            }
            updateRegistration(1, viewModelItemsCountText);
            if (viewModelItemsCountText != null) {
                viewModelItemsCountTextGet = viewModelItemsCountText.get();
            }
        }
        if ((dirtyFlags & 0x144L) != 0) {
            if (viewModel != null) {
                viewModelSubtotal = viewModel.subtotal;
            }
            updateRegistration(2, viewModelSubtotal);
            if (viewModelSubtotal != null) {
                viewModelSubtotalGet = viewModelSubtotal.get();
            }
        }
        if ((dirtyFlags & 0x148L) != 0) {
            if (viewModel != null) {
                viewModelTotalPrice = viewModel.totalPrice;
            }
            updateLiveDataRegistration(3, viewModelTotalPrice);
            if (viewModelTotalPrice != null) {
                viewModelTotalPriceGetValue = viewModelTotalPrice.getValue();
            }
        }
    }
    // the error and progress adapter also needs the handler
    if ((dirtyFlags & 0x1f0L) != 0) {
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
    if ((dirtyFlags & 0x100L) != 0) {
        this.mboundView5.setOnClickListener(mCallback1);
        this.mboundView6.setOnClickListener(mCallback2);
        ViewBindingAdapters.setTextFont(this.mboundView5, "Montserrat-SemiBold.otf");
    }
    if ((dirtyFlags & 0x141L) != 0) {
        CartBindingAdapters.bindData(this.list, viewModelCartItems);
    }
    if ((dirtyFlags & 0x142L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, viewModelItemsCountTextGet);
    }
    if ((dirtyFlags & 0x144L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView3, viewModelSubtotalGet);
    }
    if ((dirtyFlags & 0x148L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView4, viewModelTotalPriceGetValue);
    }
    if ((dirtyFlags & 0x1f0L) != 0 && handler != null) {
        CartItemsFragment.bindErrorAndProgress(this.mboundView0, viewModelToastEventGetValue, viewModelIsProcessingGetValue, handler);
    }
  }

  // callback impls
  @Override
  public final void onItemClicked(int sourceId, View callbackArg_0) {
    // The view model is read at click time; with none set, a click does nothing.
    CartViewModel2 viewModel = mViewModel;
    if (viewModel == null) {
        return;
    }
    switch(sourceId) {
        case 1:
            viewModel.onCheckoutClick();
            break;
        case 2:
            viewModel.onContinueShopping();
            break;
    }
  }
}
