/*
 * Pager adapter with one SubCategoryFragment per subcategory. setCategory replaces the data,
 * rebuilds every fragment and then notifies the pager. Page titles come from each subcategory's
 * localized name.
 */
package com.garrorix.garrorix.presentation.category;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garrorix.garrorix.data.model.common.SubCategory;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryPagerAdapter extends

    FragmentPagerAdapter {

  private String categorySlug;
  private List<SubCategory> subCategories;
  private int categoryId;
  /**
   * Matches subCategories by index, and is rebuilt whenever setCategory runs.
   */
  private List<SubCategoryFragment> fragments = new ArrayList<>();

  protected SubCategoryPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  /**
   * Previous fragments are cleared first. For example, three subcategories give fragments 0 to 2,
   * each carrying its own id and slug.
   */
  private void buildFragments() {
    this.fragments.clear();
    for (int i = 0; i < this.getCount(); i++) {
      this.fragments.add(
          SubCategoryFragment.newInstance(this.categoryId, subCategories.get(i).getId(),
              this.categorySlug, subCategories.get(i).getSlug()));
    }
  }

  @SuppressWarnings("unused") public void setCategory(String categorySlug, int categoryId,
      List<SubCategory> subcategories) {
    // All three fields must be set before buildFragments, which reads them through getCount.
    this.categoryId = categoryId;
    this.subCategories = subcategories;
    this.categorySlug = categorySlug;
    this.buildFragments();
    this.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // Returns 0 before setCategory has run, so the pager shows no pages.
    return subCategories == null ? 0 : subCategories.size();
  }

  @Override
  public Fragment getItem(int position) {
    // Returns the prebuilt fragment for the position, which must be less than getCount.
    return fragments.get(position);
  }

  @Override public CharSequence getPageTitle(final int position) {
    return subCategories.get(position).getName().getLocalizedText();
  }
}
