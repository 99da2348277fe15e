/*
 * Shows the signed-in user's orders as an endlessly scrolling list. It builds a LoadMoreAdapter
 * around an OrderItemViewModel template whose click listener is the injected OrdersViewModel, plus
 * an endless-scroll listener that asks the view model for the next page and then shows the loading
 * footer. Error messages from the view model reach bindErrors through data binding and are shown
 * as message dialogs: id 0 for general errors and id 1 for an unauthorized user. Confirming dialog
 * 1 calls retry.
 */
package com.garrorix.garrorix.presentation.ordering.orders;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.paging.OrdersEndlessScrollListener;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.databinding.FragmentOrderListBinding;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.dialog.MessageDialogFragment;

import javax.inject.Inject;

public class OrdersFragment extends BaseFragment implements MessageDialogFragment.MessageDialogListener {

    @Inject
    OrdersViewModel viewModel;

    @Inject
    PriceFormatter formatter;

    @Inject
    Navigator navigator;

    private FragmentOrderListBinding binding;

    private OrdersScrollListener scrollListener;

    private LoadMoreAdapter<Order> adapter;

    private boolean userSubscribed;

    /**
     * The dialog is shown only while the fragment is resumed, but the message is cleared either
     * way, so an error raised while paused is dropped rather than shown later.
     */
    private void showErrorDialog(String message) {
        if (isResumed()) {
            final MessageDialogFragment fragment = MessageDialogFragment
                    .newInstance(0, getString(R.string.common_error), message);
            fragment.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        }

        viewModel.errorMessage.set(null);
    }

    private void showUnauthorizedError(String message) {
        if (isResumed()) {
            final MessageDialogFragment fragment = MessageDialogFragment
                    .newInstance(1, getString(R.string.common_error), message);
            fragment.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        }

        viewModel.unauthorizedMessage.set(null);
    }

    /**
     * Both messages are checked on every binding pass, so a single pass can show both dialogs.
     */
    @BindingAdapter({"app:onError", "app:onUnauthorizedUserError", "app:handler"})
    public static void bindErrors(View view, String errorMessage, String unauthorizedUserMessage, OrdersFragment handler) {
        if (!TextUtils.isEmpty(errorMessage)) {
            handler.showErrorDialog(errorMessage);
        }

        if (!TextUtils.isEmpty(unauthorizedUserMessage)) {
            handler.showUnauthorizedError(unauthorizedUserMessage);
        }
    }

    @Override
    public void onMessageDialogConfirmed(int dialogId) {
        // Only the unauthorized dialog has a follow-up; confirming a general error dialog does
        // nothing here.
        if (dialogId == 1) {
            viewModel.retry();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOrderListBinding.inflate(inflater, container, false);
        binding.addOnRebindCallback(bindingCallback);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // The row template gets the application context and uses the view model as its click
        // listener, so tapping a row goes to OrdersViewModel.onItemClicked.
        adapter = new LoadMoreAdapter<>(new OrderItemViewModel(getContext().getApplicationContext(), viewModel, formatter));

        scrollListener = new OrdersScrollListener(layoutManager, adapter);

        binding.orderList.setLayoutManager(layoutManager);
        binding.orderList.addOnScrollListener(scrollListener);

        binding.orderList.setAdapter(adapter);

        propertyCallback = new PropertyCallback();
        viewModel.loading.addOnPropertyChangedCallback(propertyCallback);

        binding.setOrderSelection(viewModel);
        binding.setOrderItem(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        viewModel.loading.removeOnPropertyChangedCallback(propertyCallback);

        binding.orderList.removeOnScrollListener(scrollListener);

        // Unsetting the fragment variable and executing pending bindings immediately drops the
        // layout's reference to this fragment while the view is torn down.
        binding.setOrderItem(null);
        binding.executePendingBindings();

        binding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ToolbarActivity) getActivity()).setTitleRes(R.string.side_menu_orders);
        ((ToolbarActivity) getActivity()).setTitleGravity(getEdgeGravity());
        ((ToolbarActivity) getActivity()).enableHomeAsUp(R.drawable.ic_arrow_back_black_24dp);

        // userSubscribed belongs to the fragment, not the view, so a view recreated for the same
        // fragment does not subscribe again or track the analytics event again.
        if (!userSubscribed) {
            viewModel.subscribeUser();
            userSubscribed = true;
        }
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        getHostActivity().getComponent().injectOrdersFragment(this);
    }

    @Override
    protected boolean isLoading() {
        return viewModel.loading.get();
    }

    private class OrdersScrollListener extends OrdersEndlessScrollListener {

        public OrdersScrollListener(LinearLayoutManager layoutManager, LoadMoreAdapter<Order> adapter) {
            super(layoutManager, adapter);
        }

        @Override
        public void onLoadMore(int page, int totalItemsCount) {
            viewModel.loadOrdersPage(page);

            // Posting defers the footer's notifyDataSetChanged until after this scroll callback
            // has returned, since RecyclerView does not allow adapter updates from inside a scroll
            // callback.
            binding.orderList.post(() -> showLoadingFooter());
        }

        private void showLoadingFooter() {
            adapter.setLoadingMore(true);
        }
    }
}
