/*
 * Shows the cart as a RecyclerView bound to an injected CartItemsViewModel, with the fragment set
 * as the binding handler so layout bindings can open error and progress dialogs. A
 * HeaderFooterAdapter whose selector picks a container or single-item layout for each entry
 * supplies the rows, and scrolling asks the view model to refresh items. The view model drives
 * dialogs through LiveData and observable callbacks: a connection error opens a chooser, an
 * unavailable-items flag opens a notice, and dialog answers go back into the view model.
 * observeCart runs in onStart and removeResultObserver in onStop.
 */
package com.garrorix.garrorix.presentation.ordering.cart;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.util.Pair;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.data.model.cart.CartItemCollection;
import com.garrorix.garrorix.databinding.FragmentCartItemsBinding;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;
import com.garrorix.garrorix.base.EditableListFragment;
import com.garrorix.garrorix.decoration.SpacingItemDecoration;
import com.garrorix.garrorix.dialog.ChooserDialogFragment;
import com.garrorix.garrorix.dialog.NoConnectionDialogFragment;
import com.garrorix.garrorix.dialog.MessageDialogFragment;

import java.util.List;

import javax.inject.Inject;

public class CartItemsFragment extends EditableListFragment<CartItem> implements MessageDialogFragment.MessageDialogListener, ChooserDialogFragment.OnChooserItemClickListener {

    @Inject CartItemsViewModel viewModel;
    @Inject PriceFormatter priceFormatter;
    private ItemScrollListener scrollListener;
    private FragmentCartItemsBinding binding;
    private DialogFragment connectionErrorDialog;
    /**
     * Kept as fields, like scrollListener, so onDestroyView can unregister the same instances that
     * were added.
     */
    private AvailabilityCallback availabilityCallback;

    /**
     * bundle may be null. It becomes the arguments that onCreateView passes to
     * viewModel.setArguments.
     */
    public static CartItemsFragment newInstance(@Nullable Bundle bundle) {
        CartItemsFragment fragment = new CartItemsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * All three attributes must be set on the view, because requireAll defaults to true. Example:
     * message ("Out of stock", 1) with inProgress false opens an error dialog with id 1 and passes
     * false to showProgressDialog. A null or empty first part skips the dialog, and a null
     * inProgress leaves progress untouched.
     */
    @BindingAdapter({"app:errorMessage", "app:inProgress", "app:handler"})
    public static void bindErrorAndProgress(View view, Pair<String, Integer> message, Boolean inProgress, CartItemsFragment handler) {
        if (message != null && !TextUtils.isEmpty(message.getFirst())) {
            handler.showError(message);
        }
        if (inProgress != null) {
            handler.showProgressDialog(inProgress, false);
        }
    }

    private void showConnectionError(Boolean connectionError) {
        // The non-null connectionErrorDialog keeps a second chooser from stacking on the first.
        // onChooserItemClick clears it. The false written back to connectionError reaches this
        // observer and does nothing.
        if (connectionError != null && connectionError && connectionErrorDialog == null) {
            connectionErrorDialog = NoConnectionDialogFragment.newInstance();
            connectionErrorDialog.show(getChildFragmentManager(), NoConnectionDialogFragment.class.getSimpleName());
            viewModel.connectionError.setValue(false);
        }
    }

    protected void showError(Pair<String, Integer> message) {
        // A null second part becomes dialog id 0. The id comes back to onMessageDialogConfirmed
        // when the user confirms.
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(message.getSecond() == null ? 0 : message.getSecond(), getString(R.string.common_error), message.getFirst());
        messageDialog.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        viewModel.toastEvent.setValue(null);
    }

    @Override
    public void onChooserItemClick(int viewId, int itemId) {
        // Cleared first so that the next connection error can open a new chooser.
        connectionErrorDialog = null;
        // Item id 2 reloads the cart, and any other id navigates back.
        if (itemId == 2)
            viewModel.reloadCart();
        else viewModel.navigateBack();
    }

    @Override
    public void onMessageDialogConfirmed(int dialogId) {
        // Only dialog id 1 goes on to home and orders. Every confirmation, including the id-0
        // availability notice, resets isProcessing and loaded to false.
        if (dialogId != 0 && dialogId == 1) {
            viewModel.goToHomeAndOrders();
        }
        viewModel.isProcessing.setValue(false);
        viewModel.loaded.setValue(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        scrollListener = new ItemScrollListener();
        binding = FragmentCartItemsBinding.inflate(inflater, container, false);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Converts 2 dp to pixels and truncates. Example: at density 2.625 this gives 5.25, which
        // becomes 5 px.
        binding.list.addItemDecoration(new SpacingItemDecoration(getContext(),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()),
                R.color.gray_sign_up));
        // The selector is built from the injected viewModel and priceFormatter, so injection must
        // already have run when the view is created.
        binding.list.setAdapter(new HeaderFooterAdapter<>(null, new CartItemBinderSelector(viewModel, priceFormatter, getContext(), getChildFragmentManager())));
        binding.list.addOnScrollListener(scrollListener);
        viewModel.setArguments(getArguments());
        binding.setViewModel(viewModel);
        // Gives the layout a reference to this fragment, which it can pass to bindErrorAndProgress
        // as app:handler.
        binding.setHandler(this);
        // This view's lifecycle owner is the lifecycle owner, so LiveData bindings follow this
        // view's lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registrations from onCreateView and onViewCreated, so the view model keeps no
        // callback into the destroyed view.
        viewModel.cartItems.removeOnListChangedCallback(listListener);
        viewModel.hasUnavailableItemsFlag.removeOnPropertyChangedCallback(availabilityCallback);
        binding.list.removeOnScrollListener(scrollListener);
        binding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with removeResultObserver in onStop, so the cart is observed only while the
        // fragment is started.
        viewModel.observeCart();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.removeResultObserver();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ((ToolbarActivity) getActivity()).setTitleGravity(getEdgeGravity());
        ((ToolbarActivity) getActivity()).enableHomeAsUp(R.drawable.ic_home_as_up_back);
        ((ToolbarActivity) getActivity()).setTitleRes(R.string.cart_orders_title);
        // A new callback is created for each view. The field keeps it so onDestroyView removes
        // this same instance.
        availabilityCallback = new AvailabilityCallback();
        viewModel.hasUnavailableItemsFlag.addOnPropertyChangedCallback(availabilityCallback);
        // Observed with the view's lifecycle, so LiveData drops this observer when the view is
        // destroyed and a returning view does not stack a second one.
        viewModel.connectionError.observe(getViewLifecycleOwner(), this::showConnectionError);
        viewModel.initialize();
        viewModel.cartItems.addOnListChangedCallback(listListener);
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        // Supplies viewModel and priceFormatter, which onCreateView already uses.
        getHostActivity().getComponent().injectCartItemsFragment(this);
    }

    @Override
    protected void onEditModeChanged(boolean isEditMode) {
        // As in CartFragment, the loading field is each row's editable flag.
        viewModel.getLoading().set(isEditMode);
        // Entering edit mode only sets the flag. Leaving it also clears the items.
        if (!isEditMode) {
            viewModel.clearItems();
        }
    }

    private class ItemScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Runs on every scroll callback, and also after a layout pass that changes the visible
            // range with dx and dy of 0.
            viewModel.refreshItems();
        }
    }

    private static class CartItemBinderSelector implements HeaderFooterAdapter.ItemTypeResolver<CartItem> {

        private CartItemViewModel containerBinder;
        private CartItemViewModel itemBinder;

        /**
         * Both descriptors are built once per adapter and shared by every row of their type. They
         * differ only in layout.
         */
        public CartItemBinderSelector(CartItemsViewModel viewModel, PriceFormatter formatter, Context context, FragmentManager fm) {
            containerBinder = new CartItemViewModel(R.layout.layout_cart_item_container, viewModel, formatter, viewModel.catalogRepository, viewModel.localeManager, true, true, context, fm);
            itemBinder = new CartItemViewModel(R.layout.layout_cart_item, viewModel, formatter, viewModel.catalogRepository, viewModel.localeManager, true, true, context, fm);
        }

        // collections holding more than one item use the container layout (type 2)
        @Override
        public int resolveType(List<CartItem> list, int index) {
            // Example: a CartItemCollection of 3 items gives 2. A collection of 1 item, or a plain
            // CartItem, gives 1.
            return list.get(index) instanceof CartItemCollection && ((CartItemCollection) list.get(index)).getCartItemList().size() > 1 ? 2 : 1;
        }

        @Override
        public HeaderFooterAdapter.ItemDescriptor<CartItem> itemTypeAt(int viewType) {
            // Any type other than 2 maps to the single-item descriptor.
            return viewType == 2 ? containerBinder : itemBinder;
        }
    }

    private class AvailabilityCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Runs on every change of the flag but shows the notice only when the flag is true.
            // The notice has id 0, the store name in its title and an empty message, so confirming
            // it only resets the processing and loaded flags.
            if (viewModel.hasUnavailableItemsFlag.get()) {
                MessageDialogFragment.newInstance(0, getString(R.string.cart_item_not_available, viewModel.storeName), "")
                        .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
            }
        }
    }

}
