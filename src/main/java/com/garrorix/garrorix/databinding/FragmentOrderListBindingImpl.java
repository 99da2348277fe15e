/*
 * Binds the order list screen. Setting the OrdersViewModel or OrdersFragment variable marks a
 * dirty bit and requests a rebind. executeBindings then reads the view model's order list,
 * empty-state field and two message fields and pushes them into the views through binding
 * adapters, and observable changes come back through onFieldChange as one dirty bit each, so only
 * the affected views are redone.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.ordering.orders.OrderBindingAdapters;
import com.garrorix.garrorix.presentation.ordering.orders.OrdersFragment;
import com.garrorix.garrorix.presentation.ordering.orders.OrdersViewModel;

public class FragmentOrderListBindingImpl extends FragmentOrderListBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIds = null;

  static {
    // Seven view slots in all; the toolbar layout is included under the root (slot 0) and its
    // binding fills slot 6.
    includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    includedLayouts.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {R.layout.layout_toolbar});
  }

  /**
   * Created once in the constructor with source id 1 and attached to the cancel button on a full
   * bind; clicks arrive in onItemClicked.
   */
  @Nullable
  private final View.OnClickListener clickListener;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final FrameLayout orderContainer;
  @NonNull
  private final TextView statusText;
  @NonNull
  private final TextView dateText;

  // runtime
  private long dirtyFlags = -1;

  public FragmentOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
  }

  private boolean onOrdersChanged(ObservableList<Order> Orders, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }

  /**
   * Local field 1 is the included toolbar; its bit 0x2 is outside the 0xfd mask, so a toolbar
   * change skips every read below and only executeBindingsOn does work.
   */
  private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                this.dirtyFlags |= 0x2;
                return true;
        }
    }
    return false;
  }

  /**
   * Handles local field 2, which executeBindings registers to the view model's emptyState field;
   * bit 0x4 feeds the 0xc4 mask.
   */
  private boolean onDateChanged(ObservableField Date, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4;
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 3, registered to errorMessage; bit 0x8 falls in the 0xf8 messages mask.
   */
  private boolean onStatusChanged(ObservableField<String> Status, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8;
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 4, registered to unauthorizedMessage; bit 0x10 also falls in the 0xf8
   * mask.
   */
  private boolean onNoteChanged(ObservableField<String> Note, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock, so a change arriving mid-pass sets a fresh bit for the
    // next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    OrdersFragment orderItem = mOrderItem;
    OrdersViewModel orderSelection = mOrderSelection;
    // 0xf8 covers error, unauthorized, order item, selection and full rebind; any of them reruns
    // bindErrors.
    long messagesDirtyFlags = dirtyFlags & 0xf8L;
    boolean ordersEmpty = false;
    ObservableList<Order> orders;
    String unauthorizedMessage;
    String errorMessage;
    Object emptyState;
    // 0xfd is every bit but the toolbar's. Example: an error change gives 0x8, which passes 0xfd
    // while 0x8 & 0xc1 and 0x8 & 0xc4 are zero, so only the message fields are read and bindErrors
    // runs.
    if ((dirtyFlags & 0xfdL) != 0) {
      if ((dirtyFlags & 0xc1L) != 0) {
        if (orderSelection != null) {
          orders = orderSelection.orders;
        } else {
          orders = null;
        }
        // Re-registering each pass moves the listener to the current selection's list, or drops it
        // when the list is null, so later list changes return as local field 0.
        updateRegistration(0, orders);
        if ((orders != null ? orders.size() : 0) == 0) {
          ordersEmpty = true;
        }
      } else {
        orders = null;
      }
      if ((dirtyFlags & 0xc4L) != 0) {
        ObservableField emptyStateField;
        if (orderSelection != null) {
          emptyStateField = orderSelection.emptyState;
        } else {
          emptyStateField = null;
        }
        updateRegistration(2, emptyStateField);
        if (emptyStateField != null) {
          emptyState = emptyStateField.get();
        } else {
          emptyState = null;
        }
      } else {
        emptyState = null;
      }
      if (messagesDirtyFlags != 0) {
        ObservableField<String> errorMessageField;
        ObservableField<String> unauthorizedMessageField;
        if (orderSelection != null) {
          errorMessageField = orderSelection.errorMessage;
          unauthorizedMessageField = orderSelection.unauthorizedMessage;
        } else {
          unauthorizedMessageField = null;
          errorMessageField = null;
        }
        updateRegistration(3, errorMessageField);
        updateRegistration(4, unauthorizedMessageField);
        errorMessage = errorMessageField != null ? errorMessageField.get() : null;
        unauthorizedMessage = unauthorizedMessageField != null ? unauthorizedMessageField.get() : null;
      } else {
        unauthorizedMessage = null;
        errorMessage = null;
      }
    } else {
      unauthorizedMessage = null;
      orders = null;
      emptyState = null;
      errorMessage = null;
    }
    // Fonts and the click listener are applied only on a full rebind (0x80), which the constructor
    // triggers through invalidateAll.
    if ((dirtyFlags & 0x80L) != 0) {
      this.cancelButton.setOnClickListener(clickListener);
      ViewBindingAdapters.setTextFont(this.cancelButton, "Montserrat-Regular.otf");
      ViewBindingAdapters.setTextFont(this.statusText, "Montserrat-Medium.otf");
      ViewBindingAdapters.setTextFont(this.dateText, "Montserrat-Medium.otf");
    }
    if (messagesDirtyFlags != 0) {
      // Takes the order item as well, so setting it (0x20) reruns this call even when no message
      // changed.
      OrdersFragment.bindErrors(this.rootLayout, errorMessage, unauthorizedMessage, orderItem);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      // The container receives true when the list is null or has no items; the list is rebound
      // under the same 0xc1 mask.
      CommonBindingAdapters.setVisibleElseGone(this.orderContainer, ordersEmpty);
      OrderBindingAdapters.bindOrders(this.orderList, orders);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      OrderBindingAdapters.bindDownloadingComplete(this.orderList, emptyState);
    }
    executeBindingsOn(headerBinding);
  }
  @Override
  public final void onItemClicked(int sourceId , View callbackArg_0) {
    OrdersViewModel orderSelection = mOrderSelection;
    boolean orderSelectionJavaLangObjectNull = (orderSelection) != (null);
    if (orderSelectionJavaLangObjectNull) {
      orderSelection.goHome();
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags: 0x80 alone suffices because every mask in
        // executeBindings includes it.
        dirtyFlags = 0x80L;
    }
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (23 == variableId) {
      setOrderItem((OrdersFragment) variable);
    }
    else if (24 == variableId) {
      setOrderSelection((OrdersViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 4 match the five local fields passed to the superclass; anything else returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onOrdersChanged((ObservableList<Order>) object, fieldId);
            case 1 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            case 2 :
                return onDateChanged((ObservableField) object, fieldId);
            case 3 :
                return onStatusChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onNoteChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

  @Override
  public void setOrderItem(@Nullable OrdersFragment OrderItem) {
    // The field lives in the superclass; bit 0x20 is only in the 0xf8 mask, so just the bindErrors
    // step reruns.
    this.mOrderItem = OrderItem;
    synchronized(this) {
        dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setOrderSelection(@Nullable OrdersViewModel OrderSelection) {
    // Bit 0x40 is in every mask, so a new selection re-reads and re-registers all four observables
    // and rebinds every view except the fixed fonts.
    this.mOrderSelection = OrderSelection;
    synchronized(this) {
        dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  private FragmentOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots from mapBindings: 0 root, 1 order list, 2 container, 3 and 4 text views, 5 cancel
      // button, 6 included toolbar.
      super(bindingComponent, root, 5
            , (Button) bindings[5]
            , (ToolbarBinding) bindings[6]
            , (RecyclerView) bindings[1]
            );
    this.cancelButton.setTag(null);
    setContainedBinding(this.headerBinding);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.orderContainer = (FrameLayout) bindings[2];
    this.orderContainer.setTag(null);
    this.statusText = (TextView) bindings[3];
    this.statusText.setTag(null);
    this.dateText = (TextView) bindings[4];
    this.dateText.setTag(null);
    this.orderList.setTag(null);
    setRootTag(root);
    clickListener = new ClickListener(this, 1);
    // Runs last, once every view and the listener exist, because the full bind it schedules
    // touches all of them.
    invalidateAll();
  }

}
