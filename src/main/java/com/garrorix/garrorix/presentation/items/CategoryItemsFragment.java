/*
 * Shows a grid of items for one category, and optionally one subcategory, whose ids travel in the
 * fragment arguments set by the static factories. setupBindings injects the view model, selection
 * manager and repository, and onCreateView then uses them to build the binding, a grid layout with
 * spacing and an adapter whose per-item descriptor is an ItemViewModel. onViewCreated copies the
 * arguments into the view model and starts loadData. A property callback on the category keeps the
 * toolbar title in step with the view model. onDestroyView removes that callback and releases the
 * binding.
 */
package com.garrorix.garrorix.presentation.items;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.decoration.GridSpacingItemDecoration;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.util.CartIconFactory;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.databinding.FragmentItemListBinding;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import javax.inject.Inject;

public class CategoryItemsFragment extends CartMenuFragment {
  private FragmentItemListBinding binding;

  @Inject ItemListViewModel viewModel;
  @Inject PhotoSelectionManager selectionManager;
  @Inject CatalogRepository repository;

  /**
   * Kept so that onDestroyView can pass removeOnPropertyChangedCallback the same instance that
   * onCreateView registered.
   */
  private ViewModelChangeCallback viewModelChangeCallback;

  /**
   * Both factories put the ids in the arguments bundle. getCategoryId and getCategoryUiType read
   * that bundle without a null check, so the fragment must be created through one of these
   * factories.
   */
  public static CategoryItemsFragment newInstance(int categoryId, int uiType) {
    CategoryItemsFragment newInstance = new CategoryItemsFragment();

    Bundle bundle = new Bundle();
    bundle.putInt("CATEGORY_ID_KEY", categoryId);
    bundle.putInt("CATEGORY_UI_TYPE", uiType);
    newInstance.setArguments(bundle);
    return newInstance;
  }

  /**
   * Same as newInstance but also stores a subcategory id. Without this key, getSubCategoryId
   * reports -1.
   */
  public static BaseFragment newInstanceWithSubCategory(int categoryId, int uiType, int subCategoryId) {
    CategoryItemsFragment newInstance = new CategoryItemsFragment();

    Bundle bundle = new Bundle();
    bundle.putInt("CATEGORY_ID_KEY", categoryId);
    bundle.putInt("CATEGORY_UI_TYPE", uiType);
    bundle.putInt("SUBCATEGORY_ID_KEY", subCategoryId);
    newInstance.setArguments(bundle);
    return newInstance;
  }

  private int getCategoryId() {
    return getArguments().getInt("CATEGORY_ID_KEY");
  }

  private int getCategoryUiType() {
    return getArguments().getInt("CATEGORY_UI_TYPE");
  }

  /**
   * -1 means there is no subcategory, whether the whole bundle or only the key is missing.
   * onViewCreated turns -1 into null before handing it to the view model.
   */
  private int getSubCategoryId() {
    if (getArguments() == null) {
      return -1;
    }
    return getArguments().getInt("SUBCATEGORY_ID_KEY", -1);
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Without this call the fragment's options menu callbacks are not invoked.
    setHasOptionsMenu(true);

    viewModelChangeCallback = new ViewModelChangeCallback();
    viewModel.getCategory().addOnPropertyChangedCallback(viewModelChangeCallback);

    binding = FragmentItemListBinding.inflate(inflater, container, false);
    binding.addOnRebindCallback(bindingCallback);
    binding.setItemListViewModel(viewModel);

    binding.itemList.setLayoutManager(
        new GridLayoutManager(getContext(), getResources().getInteger(R.integer.items_column_num)));
    binding.itemList.addItemDecoration(new GridSpacingItemDecoration(
        getResources().getDimensionPixelSize(R.dimen.item_grid_divider_size),
        getResources().getInteger(R.integer.items_column_num), true, false));
    // The adapter gets a null header and an ItemViewModel as its item template, with viewModel
    // acting as its click listener. getCategoryUiType() fills the categoryId parameter, which
    // ItemViewModel compares with Category.IMPLEMENTED_CATEGORIES_ARRAY.
    binding.itemList.setAdapter(new HeaderFooterAdapter<>(null,
        new ItemViewModel(getContext(), viewModel, selectionManager, priceFormatter, repository, getCategoryUiType(), null)));
    return binding.getRoot();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Undoes every registration made in onCreateView, then nulls the binding so the destroyed view
    // hierarchy is no longer referenced from this fragment.
    viewModel.getCategory().removeOnPropertyChangedCallback(viewModelChangeCallback);
    binding.setItemListViewModel(null);
    binding.removeOnRebindCallback(bindingCallback);
    binding = null;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // All arguments are pushed before loadData, so the load uses this fragment's category, UI type
    // and optional subcategory.
    viewModel.setCategoryId(getCategoryId());
    viewModel.setPageNumber(getCategoryUiType());
    viewModel.setSubCategoryId(getSubCategoryId() == -1 ? null : getSubCategoryId());
    viewModel.loadData();
  }

  @Override protected ViewDataBinding getBinding() {
    return binding;
  }

  @Override protected void setupBindings() {
    // Fills the @Inject fields. onCreateView reads viewModel, selectionManager and repository, so
    // this has to run before it.
    getHostActivity().getComponent().injectCategoryItemsFragment(this);
  }

  @Override protected Drawable getCartIcon() {
    // The count comes from getCartViewModel, which returns the same injected viewModel that backs
    // the list.
    return CartIconFactory.getBlueCartIcon(getContext(), getCartViewModel().getCartCount().get());
  }

  @Override protected CategoryNavViewModel getCartViewModel() {
    return viewModel;
  }

  /**
   * Runs on any property change of the category observable and copies the view model's display
   * name into the toolbar title. The host activity must be a ToolbarActivity or the cast throws.
   */
  private class ViewModelChangeCallback extends Observable.OnPropertyChangedCallback {
    @Override public void onPropertyChanged(Observable observable, int i) {
      ((ToolbarActivity) getActivity()).setTitle(viewModel.getDisplayName());
    }
  }
}
