/*
 * Shows one category's subcategories as a vertical list with dividers, with the cart icon and
 * count coming from the presenter through the CartMenuFragment base. onCreateView builds the
 * adapter and binding and adds a listener that copies the selected category's name into the
 * toolbar. onViewCreated then gives the presenter the category id from the arguments and starts
 * the load. onDestroyView removes the listener, clears every binding variable and drops the
 * binding, so the presenter is left holding no callback into the destroyed view.
 */
package com.garrorix.garrorix.category.detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.util.CartIconFactory;
import com.garrorix.garrorix.data.model.common.SubCategory;
import com.garrorix.garrorix.databinding.SubcategoriesListBinding;
import com.garrorix.garrorix.presentation.items.CartMenuFragment;
import com.garrorix.garrorix.presentation.items.CategoryNavViewModel;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import javax.inject.Inject;

public class CategoryFragment extends CartMenuFragment {

  @Inject
  protected SubCategoryViewModel presenter;
  private SubcategoriesListBinding binding;
  private CategoryNameListener categoryNameListener;
  private HeaderFooterAdapter<Void, SubCategory, Void> adapter;

  /**
   * The id is stored under "CATEGORY_ID_KEY", the key getCategoryId reads. A fragment created
   * without this method has null arguments, and getCategoryId would then throw a
   * NullPointerException.
   */
  public static CategoryFragment newInstance(int categoryId) {
    final CategoryFragment fragment = new CategoryFragment();
    Bundle args = new Bundle();
    args.putInt("CATEGORY_ID_KEY", categoryId);
    fragment.setArguments(args);
    return fragment;
  }

  private int getCategoryId() {
    return this.getArguments().getInt("CATEGORY_ID_KEY");
  }

  @Override protected void setupBindings() {
    // The presenter is first read in onCreateView, so this injection must have run before then.
    getHostActivity().getComponent().injectCategoryFragment(this);
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    setHasOptionsMenu(true);
    categoryNameListener = new CategoryNameListener();
    // Fires on each change of the selected category. It must be removed in onDestroyView, or the
    // presenter keeps calling into a fragment with no view.
    presenter.getSelectedCategory().addOnPropertyChangedCallback(categoryNameListener);
    // No header or footer. The presenter fills two separate roles in the row descriptor, and each
    // new view gets its own RecycledViewPool.
    adapter = new HeaderFooterAdapter<>(null,
        new SubCategoryRowViewModel<>(getCategoryId(), priceFormatter, presenter, presenter,
            presenter.getCategoryManager(), new RecyclerView.RecycledViewPool(), getContext()));
    this.binding = SubcategoriesListBinding.inflate(inflater, container, false);
    // bindingCallback comes from the base class and is removed again in onDestroyView.
    binding.addOnRebindCallback(this.bindingCallback);
    // bindSubCategories casts whatever adapter the RecyclerView holds, so the adapter set below
    // must be a HeaderFooterAdapter of SubCategory.
    this.binding.setListState(presenter);
    this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    this.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    this.binding.recyclerView.addItemDecoration(
        new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    this.binding.setLoading(this);
    this.binding.recyclerView.setAdapter(adapter);
    return this.binding.getRoot();
  }

  @Override public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The id has to be set before loadSubCategories so the load runs for this fragment's category.
    presenter.setCategoryId(getCategoryId());
    presenter.loadSubCategories();
  }

  @Override
  protected ViewDataBinding getBinding() {
    return binding;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The listener is removed before the binding is dismantled, so a late change can't reach a
    // view that is half torn down.
    presenter.getSelectedCategory().removeOnPropertyChangedCallback(categoryNameListener);
    this.binding.removeOnRebindCallback(bindingCallback);
    this.binding.setListState(null);
    this.binding.setCategory(null);
    this.binding.setSelection(null);
    this.binding.setLoading(null);
    // After this, getBinding returns null until onCreateView runs again.
    this.binding = null;
  }

  @Override
  protected Drawable getCartIcon() {
    // Rebuilt from the presenter's current cart count on each call. For example, a count of 3
    // gives a blue icon for 3.
    return CartIconFactory.getBlueCartIcon(getContext(), getCartViewModel().getCartCount().get());
  }

  @Override
  protected CategoryNavViewModel getCartViewModel() {
    return presenter;
  }

  /** Shows the selected category's name in the host toolbar. */
  private class CategoryNameListener extends Observable.OnPropertyChangedCallback {
    /**
     * Casts the host to ToolbarActivity and reads the localized name of whatever category is
     * selected at the moment of the change.
     */
    @Override public void onPropertyChanged(final Observable sender, final int propertyId) {
      ((ToolbarActivity) getActivity()).setToolbarTitle(
          presenter.getSelectedCategory().get().getName().getLocalizedText());
    }
  }
}
