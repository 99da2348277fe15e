/*
 * Binds a cart sublist screen to a CartViewModel. Changes to the view model's message field,
 * loading field and two item lists each set a bit in dirtyFlags and request a rebind.
 * executeBindings then rereads only the marked sources and pushes them into the checkout button,
 * the content layout and the recycler. The included toolbar binding is invalidated, checked for
 * pending work and executed together with this one. A tap on the checkout button reaches
 * onItemClicked through a ClickListener with id 1.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.viewmodel.BaseListViewModel;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.ordering.cart.CartBindingAdapters;
import com.garrorix.garrorix.presentation.ordering.cart.CartViewModel;

public class FragmentCartSublistBindingImpl extends FragmentCartSublistBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The layout has five binding slots; the root in slot 0 includes layout_toolbar, whose
        // binding is placed in slot 4.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{4}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    @Nullable
    private final ToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final Button checkoutButton;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Pending-work bits are 0x1 message, 0x2 loading field, 0x4 getItems list, 0x8 cartItems, 0x10
     * view model replaced and 0x20 full refresh. 0x40 and 0x80 are set only on the local copy in
     * executeBindings, to record the loading branch. The start value -1 keeps hasPendingBindings
     * true until the constructor's invalidateAll narrows it to 0x20.
     */
    private long dirtyFlags = -1;

    public FragmentCartSublistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is held as footerLayout, 1 is the recycler passed to the superclass, 2 is the content
     * layout, 3 the checkout button and 4 the toolbar binding. The 4 passed to super is the number
     * of observable ids, matching registration indexes 0 to 3 below.
     */
    private FragmentCartSublistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (RecyclerView) bindings[1]
        );
        this.footerLayout = (LinearLayout) bindings[0];
        this.footerLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.toolbarBinding = (ToolbarBinding) bindings[4];
        setContainedBinding(this.toolbarBinding);
        this.checkoutButton = (Button) bindings[3];
        this.checkoutButton.setTag(null);
        this.cartSublistRecycler.setTag(null);
        setRootTag(root);
        // Id 1 comes back as the position argument of onItemClicked; there is only one clickable
        // source, so onItemClicked does not check it.
        this.clickListener = new ClickListener(this, 1);
        // Replaces the all-ones start value with the single full-refresh bit and schedules the
        // first pass.
        invalidateAll();
    }

    /**
     * Copies and clears the bits under the lock, so a change that arrives during the run marks a
     * new pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableList<CartItem> cartItems = null;
        ObservableList<CartItem> cartList = null;
        boolean contentVisible = false;
        boolean loading = false;
        boolean hasItems = false;
        ObservableField<String> message = null;
        String messageText = null;

        CartViewModel viewModel = this.viewModel;
        ObservableField<Boolean> loadingField = null;

        // 0x3f is any of the six input bits. The masks below each combine one source bit with 0x10
        // and 0x20; for example 0x31 is message 0x1 plus view model 0x10 plus full refresh 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    message = viewModel.getMessage();
                }
                // Index 0 routes later changes of this field to onChangeTitle; with no view model,
                // null is registered and the old listener is dropped.
                updateRegistration(0, message);

                if (message != null) {
                    messageText = message.get();
                }
            }
            // 0x36 also contains 0x4, so a change to the getItems list rereads loading before
            // deciding whether that list is read again.
            if ((dirtyFlags & 0x36L) != 0) {
                if (viewModel != null) {
                    loadingField = viewModel.getLoading();
                }
                updateRegistration(1, loadingField);
                // safeUnbox turns a null Boolean into false, so a missing view model or field
                // reads as not loading.
                loading = ViewDataBinding.safeUnbox(loadingField != null ? loadingField.get() : null);

                if ((dirtyFlags & 0x36L) != 0) {
                    // 0x80 (loading true) leads to the getItems block below; 0x40 (loading false)
                    // skips it.
                    if (loading) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    cartItems = viewModel.cartItems;
                }
                // Index 3 sends changes of this list to onChangeCartItems, whose bit 0x8 refreshes
                // only the recycler data.
                updateRegistration(3, cartItems);
            }
        }

        // the item list is only read while loading is set
        if ((dirtyFlags & 0x80L) != 0) {
            if (viewModel != null) {
                cartList = viewModel.getItems();
            }
            // Registration 2 is updated only in the loading branch; while loading is false, the
            // earlier registration is left in place.
            updateRegistration(2, cartList);
            // A null list counts as non-empty: isEmpty defaults to false, so hasItems becomes
            // true.
            hasItems = !(cartList != null ? cartList.isEmpty() : false);
        }
        // contentVisible stays false unless loading is true. For example, loading true with two
        // items gives visible, while loading false gives hidden whatever the list holds.
        if ((dirtyFlags & 0x36L) != 0 && loading) {
            contentVisible = hasItems;
        }

        if ((dirtyFlags & 0x36L) != 0) {
            CartBindingAdapters.setVisibleOrGone(this.contentLayout, contentVisible);
        }
        // The listener and the font depend on no observable, so they are applied only on a full
        // refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.checkoutButton.setOnClickListener(clickListener);
            ViewBindingAdapters.setTextFont(this.checkoutButton, "Montserrat-Regular.otf");
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.checkoutButton, messageText);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The recycler takes cartItems, not the getItems list that was checked for emptiness
            // above.
            CartBindingAdapters.bindData(this.cartSublistRecycler, cartItems);
        }
        // Runs the toolbar's pending bindings in the same pass, after this layout's own.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Reports work while either this binding's bits or the included toolbar's bits are set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns, rather than ORs, the full-refresh bit, because 0x20 alone opens every block; the
     * toolbar is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the index given to updateRegistration: 0 message, 1 loading, 2 getItems
     * list, 3 cartItems. Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeEnabled((ObservableField) object, fieldId);
            case 2:
                return onChangeCartList((ObservableList) object, fieldId);
            case 3:
                return onChangeCartItems((ObservableList) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (fieldId 0) sets 0x1; any other property id returns false and
     * causes no rebind. The three handlers below follow the same rule with 0x2, 0x4 and 0x8.
     */
    private boolean onChangeTitle(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartList(ObservableList<CartItem> ObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartItems(ObservableList<CartItem> ObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x10, which lies in every source mask, so all four observables are reread and
     * re-registered from the new view model. 24 is the same id that setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable CartViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only id 24 is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((CartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * With no view model the tap does nothing; otherwise the view model's items are reset.
     */
    @Override
    public final void onItemClicked(int position, View view) {
        BaseListViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.resetItems();
        }
    }
}
