/*
 * Shows the notification list: it inflates the page binding, wires the list to a header and footer
 * adapter whose row descriptor uses the view model as its click listener, and starts loading when
 * the view is created. A property callback mirrors the view model's loading flag into the progress
 * dialog while the view exists. Injection in setupBindings fills the view model that onCreateView
 * and onViewCreated read.
 */
package com.garrorix.garrorix.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.databinding.NotificationsPageBinding;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import javax.inject.Inject;

public class NotificationsFragment extends BaseFragment {

    @Inject
    NotificationViewModel viewModel;

    private NotificationsPageBinding binding;
    private ObservableChangeCallback changeCallback;

    /**
     * Reads the current loading value on every change instead of checking the property id, so any
     * change on that observable refreshes the dialog.
     */
    private class ObservableChangeCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            showProgressDialog(viewModel.getLoading().get(), false);
        }
    }

    /**
     * The host activity must be a toolbar activity, or each cast throws.
     */
    private void setupToolbar() {
        ((ToolbarActivity) getActivity()).setTitleGravity(getEdgeGravity());
        ((ToolbarActivity) getActivity()).enableHomeAsUp(R.drawable.ic_home_as_up_back);
        ((ToolbarActivity) getActivity()).setToolbarColor(R.color.white);
        ((ToolbarActivity) getActivity()).setTitleRes(R.string.notifications_title);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = NotificationsPageBinding.inflate(inflater, container, false);
        binding.addOnRebindCallback(bindingCallback);

        binding.setViewModel(viewModel);

        // The callback is kept in a field so that onDestroyView can remove the same instance;
        // without that, the view model would keep calling into a fragment whose view is gone.
        changeCallback = new ObservableChangeCallback();
        viewModel.getLoading().addOnPropertyChangedCallback(changeCallback);

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The view model also handles clicks on notification items
        binding.list.setAdapter(new HeaderFooterAdapter<>(null,
                        new NotificationItemViewModel(R.layout.item_list_notification_page,
                                viewModel,
                                viewModel)
                )
        );
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.getLoading().removeOnPropertyChangedCallback(changeCallback);
        binding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the dialog on resume, so a dialog left showing from before is cleared until the
        // next loading change.
        showProgressDialog(false, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupToolbar();
        // Loading starts each time the view is created, so coming back to the fragment reloads the
        // list.
        viewModel.loadNotifications();
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void setupBindings() {
        // The view model field stays null until this injection runs.
        getHostActivity().getComponent().injectNotificationsFragment(this);
    }
}
