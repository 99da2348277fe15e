/*
 * Shows a filtered cart sublist in a RecyclerView and keeps the toolbar title in step with it.
 * setupBindings has Dagger fill viewModel and priceFormatter. onCreateView builds the list from
 * one CartItemViewModel row template. onViewCreated starts the view model and registers the list
 * and category-name callbacks that onDestroyView removes. When items change, onItemsChanged asks
 * the view model for the category name, and each set or re-notify of categoryName fires
 * ItemCountCallback. The view model's loading flag is also each row's editable field, so edit-mode
 * changes reach every row.
 */
package com.garrorix.garrorix.presentation.ordering.cart;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.databinding.FragmentCartSublistBinding;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;
import com.garrorix.garrorix.base.EditableListFragment;
import com.garrorix.garrorix.decoration.SpacingItemDecoration;

import javax.inject.Inject;

public class CartFragment extends EditableListFragment<CartItem> {
    @Inject
    CartViewModel viewModel;
    @Inject
    PriceFormatter priceFormatter;

    private ScrollListener scrollListener;
    private FragmentCartSublistBinding binding;
    private ItemCountCallback itemCountCallback;

    /**
     * Rebuilds both toolbar titles. For example, with three items the subtitle is the "items"
     * plural for 3, and the title is whatever categoryName holds, which may be null. It assumes
     * the host activity is a ToolbarActivity.
     */
    class ItemCountCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            String itemsLabel = getResources().getQuantityString(R.plurals.items,
                    viewModel.cartItems.size(), viewModel.cartItems.size());
            ((ToolbarActivity) getActivity()).showTitles(viewModel.categoryName.get(), itemsLabel);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        scrollListener = new ScrollListener();
        binding = FragmentCartSublistBinding.inflate(inflater, container, false);
        binding.addOnRebindCallback(bindingCallback);
        binding.cartSublistRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Converts 2dp to pixels for the screen density, for example 2 px at density 1.0 and 6 px
        // at 3.0; the int cast truncates any fraction.
        int divider = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, getResources().getDisplayMetrics());
        binding.cartSublistRecycler.addItemDecoration(new SpacingItemDecoration(getContext(), divider, R.color.gray_sign_up));
        // The row template gets showSubCategory and checkable both false, so rows on this screen
        // never look up a subcategory name and never open the gift-wrap picker.
        binding.cartSublistRecycler.setAdapter(
                new HeaderFooterAdapter<>(null,
                        new CartItemViewModel(R.layout.layout_cart_item, viewModel, priceFormatter, viewModel.catalogRepository, viewModel.localeManager, false, false, getContext(), getChildFragmentManager())));
        binding.cartSublistRecycler.addOnScrollListener(scrollListener);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters everything added in onCreateView and onViewCreated, so a destroyed view
        // stops receiving updates from the shared view-model fields.
        viewModel.cartItems.removeOnListChangedCallback(listListener);
        viewModel.categoryName.removeOnPropertyChangedCallback(itemCountCallback);
        binding.cartSublistRecycler.removeOnScrollListener(scrollListener);
        binding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ToolbarActivity activity = (ToolbarActivity) getActivity();
        activity.enableHomeAsUp(R.drawable.ic_new_back);
        // Starts the cart fetch before the list callback is attached. Results come through the
        // main-thread scheduler after this method returns, so the callback is in place by then.
        viewModel.initialize();
        itemCountCallback = new ItemCountCallback();
        viewModel.cartItems.addOnListChangedCallback(listListener);
        viewModel.categoryName.addOnPropertyChangedCallback(itemCountCallback);
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        getHostActivity().getComponent().injectCartFragment(this);
    }

    @Override
    public boolean isProgressLocked() {
        viewModel.closeScreen();
        return true;
    }

    @Override
    protected void onItemsChanged(ObservableList<CartItem> list) {
        hasItems = list != null && !list.isEmpty();
        // Menu items are refreshed half a second later on this thread's looper, not at once.
        new Handler().postDelayed(() -> updateMenuItems(), 500);

        // This reaches ItemCountCallback either by re-notifying an existing name or, after a
        // catalog lookup, by setting a new one. With an empty list it does nothing.
        viewModel.loadCategoryName();
    }

    @Override
    protected void onEditModeChanged(boolean editMode) {
        // The loading flag is the same field each row holds as editable, so this switches the
        // rows' edit state. Leaving edit mode also calls clearItems.
        viewModel.getLoading().set(editMode);
        if (!editMode) {
            viewModel.clearItems();
        }
    }

    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            viewModel.refreshItems();
        }
    }


}
