/*
 * Shows the items of one subcategory in a grid. The category and subcategory ids travel in the
 * fragment arguments. They are passed to each row's ItemViewModel when the view is built, and set
 * on the view model before load once the view exists. The column count comes from a single
 * resource, used by both the layout manager and the spacing decoration so the two agree.
 */
package com.garrorix.garrorix.presentation.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.databinding.FragmentSubcategoryListBinding;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.presentation.items.ItemViewModel;
import com.garrorix.garrorix.decoration.GridSpacingItemDecoration;
import com.garrorix.garrorix.base.BaseFragment;

import javax.inject.Inject;

public class SubCategoryFragment extends BaseFragment {

  @Inject CategoryItemsViewModel viewModel;
  @Inject PhotoSelectionManager selectionManager;
  @Inject PriceFormatter priceFormatter;
  @Inject CatalogRepository catalogRepository;

  private FragmentSubcategoryListBinding binding;

  /**
   * Stores both ids under the keys read by the getters below, and the two slugs under "catSlug"
   * and "subSlug".
   */
  public static SubCategoryFragment newInstance(int categoryId, int subCategoryId, String catSlug,
      String subSlug) {
    final SubCategoryFragment fragment = new SubCategoryFragment();
    Bundle args = new Bundle();
    args.putInt("CATEGORY_ID_KEY", categoryId);
    args.putInt("SUBCATEGORY_ID_KEY", subCategoryId);
    args.putString("catSlug", catSlug);
    args.putString("subSlug", subSlug);
    fragment.setArguments(args);
    return fragment;
  }

  private int getCategoryId() {
    return this.getArguments().getInt("CATEGORY_ID_KEY");
  }

  private int getSubCategoryId() {
    return this.getArguments().getInt("SUBCATEGORY_ID_KEY");
  }

  @Override protected void setupBindings() {
    // The four injected fields are used in onCreateView, so injection must come first.
    getHostActivity().getComponent().injectSubCategoryFragment(this);
  }

  @Nullable @Override public View onCreateView(final LayoutInflater inflater,
      @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    this.binding = FragmentSubcategoryListBinding.inflate(inflater, container, false);
    // Binds the view model to the layout before the list is set up.
    this.binding.setViewModel(viewModel);
    this.binding.subcategoryList.setLayoutManager(
        new GridLayoutManager(getContext(), getResources().getInteger(R.integer.items_column_num)));
    // Spacing uses the same column count as the layout manager above, so a change to
    // items_column_num updates both.
    this.binding.subcategoryList.addItemDecoration(new GridSpacingItemDecoration(
        getResources().getDimensionPixelSize(R.dimen.item_grid_divider_size),
        getResources().getInteger(R.integer.items_column_num), true, false));
    // No header or footer. Every item row gets the view model, selection manager, formatter,
    // repository and both ids.
    this.binding.subcategoryList.setAdapter(new HeaderFooterAdapter<>(null,
        new ItemViewModel(getContext(), viewModel, selectionManager, priceFormatter,
            catalogRepository, getCategoryId(), getSubCategoryId())));
    this.binding.addOnRebindCallback(this.bindingCallback);
    return this.binding.getRoot();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clears the layout's view model variable and the rebind callback. The binding object itself
    // is kept.
    this.binding.setViewModel(null);
    this.binding.removeOnRebindCallback(this.bindingCallback);
  }

  @Override public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Both ids must be set before load, which runs only once the view exists.
    this.viewModel.setCategoryId(getCategoryId());
    this.viewModel.setSubCategoryId(getSubCategoryId());
    this.viewModel.load();
  }

  @Override
  protected ViewDataBinding getBinding() {
    return this.binding;
  }
}
