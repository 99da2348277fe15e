/*
 * Shows the list of saved products. The layout's RecyclerView gets a HeaderFooterAdapter whose
 * rows use a SavedItemViewModel, and the app:data binding adapter pushes the SavedViewModel's
 * products into it. setupBindings injects the fields from the host activity's component.
 * onViewCreated registers callbacks on the view model's observables and onDestroyView removes
 * them, so the two must stay paired. Each onResume reloads the list, and leaving edit mode clears
 * the selected items.
 */
package com.garrorix.garrorix.saved;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.decoration.SpacingItemDecoration;
import com.garrorix.garrorix.base.EditableListFragment;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.databinding.SavedItemsBinding;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import java.util.List;

import javax.inject.Inject;
import timber.log.Timber;

public class SavedFragment extends EditableListFragment {
    @Inject
    SavedViewModel viewModel;
    @Inject
    Navigator navigator;
    private SavedItemsBinding binding;
    private SpacingItemDecoration dividerDecoration;
    private InactiveItemsCallback inactiveCallback;

    private class InactiveItemsCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            Timber.d("HasInactiveItemsCallback onPropertyChanged");
        }
    }

    /**
     * Data binding calls this for app:data, so the adapter set in onCreateView must already be in
     * place; without it getAdapter returns null and the call fails.
     */
    @BindingAdapter({"app:data"})
    public static void setData(RecyclerView recyclerView, List<Product> products) {
        ((HeaderFooterAdapter) recyclerView.getAdapter()).setItems(products);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = SavedItemsBinding.inflate(inflater, container, false);
        this.binding.addOnRebindCallback(bindingCallback);
        this.binding.setSavedState(this.viewModel);
        RecyclerView recyclerView = this.binding.itemList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are bound to the same SavedViewModel as the screen, so row selection and removal
        // act on the shared list.
        recyclerView.setAdapter(new HeaderFooterAdapter<>(null, new SavedItemViewModel(this.navigator, this.viewModel)));
        // Kept in a field so onDestroyView can remove this same decoration instance from the list.
        this.dividerDecoration = new SpacingItemDecoration(getContext(),
                getResources().getDimensionPixelSize(R.dimen.list_divider_size),
                R.color.placeholder_gray_light);
        recyclerView.addItemDecoration(this.dividerDecoration);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Undoes each registration from onViewCreated and onCreateView; without this the view
        // model would keep references to this fragment's callbacks after its view is gone.
        super.onDestroyView();
        this.viewModel.products.removeOnListChangedCallback(listListener);
        this.viewModel.hasInactiveItems.removeOnPropertyChangedCallback(this.inactiveCallback);
        this.binding.itemList.removeItemDecoration(this.dividerDecoration);
        this.binding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload drops earlier subscriptions and fetches again, so the list reflects changes made
        // while the screen was away.
        this.viewModel.reload();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((ToolbarActivity) getActivity()).setTitleGravity(getEdgeGravity());
        ((ToolbarActivity) getActivity()).setTitleRes(R.string.saved_title);
        ((ToolbarActivity) getActivity()).enableHomeAsUp(R.drawable.ic_back);
        // Stored in a field because removing a callback needs the same instance that was added.
        this.inactiveCallback = new InactiveItemsCallback();
        this.viewModel.hasInactiveItems.addOnPropertyChangedCallback(this.inactiveCallback);
        this.viewModel.products.addOnListChangedCallback(this.listListener);
        this.viewModel.trackScreen();
    }

    @Override
    protected ViewDataBinding getBinding() {
        return this.binding;
    }

    @Override
    protected void setupBindings() {
        // Fills viewModel and navigator, which onCreateView reads, so this must run before the
        // view is created.
        getHostActivity().getComponent().injectSavedFragment(this);
    }

    @Override
    protected void onEditModeChanged(boolean editMode) {
        // The loading flag doubles as each row's selectionMode, so turning edit mode off makes the
        // rows deselect; clearItems also empties the list's selection.
        this.viewModel.getLoading().set(editMode);
        if (!editMode) {
            this.viewModel.clearItems();
        }
    }
}
