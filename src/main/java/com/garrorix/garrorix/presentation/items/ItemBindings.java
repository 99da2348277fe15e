/*
 * Data-binding adapters for item screens. One fills a RecyclerView grid of items. The other loads
 * a category's subcategories into a ViewPager with its tab strip, honouring right-to-left layouts
 * and an optional deep-linked subcategory.
 */
package com.garrorix.garrorix.presentation.items;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.model.common.Category;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.SubCategory;
import com.garrorix.garrorix.presentation.category.SubCategoryPagerAdapter;
import com.garrorix.garrorix.ui.widget.smart_tab_layout.SmartTabLayout;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemBindings {

    @BindingAdapter({"app:data", "app:onClick", "app:currencyHelper"})
    public static void bindItemList(RecyclerView recyclerView, List<Item> items, ItemViewModel.ItemClickListener itemListener, PriceFormatter currencyHelper){
        // Once an adapter holds items the call returns early, so later rebinds keep the existing
        // grid instead of rebuilding it.
        if(recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) return;
        // More than four items gives three columns, otherwise two: 5 items use 3 spans, 4 items
        // use 2.
        final int spanCount = items.size() > 4 ? 3 : 2;
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(),spanCount));

        HeaderFooterAdapter<Void, Item, Void> adapter = new HeaderFooterAdapter<>(null, new ItemVariationViewModel(itemListener, currencyHelper));
        recyclerView.setAdapter(adapter);

        // Sorts the passed list in place by Item's natural order, so the caller's list is
        // reordered too.
        Collections.sort(items);
        adapter.setItems(items);
    }

    /**
     * requireAll = false lets any of the three attributes be missing, leaving that parameter null.
     */
    @BindingAdapter(value = {"app:pages", "app:deeplinkSubId","app:tabLayoutRef"}, requireAll = false)
    public static void bindCategoryPages(ViewPager viewPager, Category category, Integer subCategoryId, SmartTabLayout smartTabLayout){
        if(category != null) {
            Timber.d("setPages: ");
            // Copied so the reversal below does not alter the category's own list.
            List<SubCategory> subCategories = new ArrayList<>(category.getSubCategories());
            if(LocaleUtils.isRtl(viewPager.getContext())){
                Collections.reverse(subCategories);
            }
            ((SubCategoryPagerAdapter)viewPager.getAdapter()).setCategory(category.getSlug(), category.getId(), subCategories);
            smartTabLayout.setViewPager(viewPager);
            if(LocaleUtils.isRtl(viewPager.getContext())){//display last subcategory
                // After reversal, the last index holds the category's first subcategory. For
                // example, A, B, C becomes C, B, A, and page 2 shows A.
                viewPager.setCurrentItem(subCategories.size() - 1);
            }
            // A matching subCategoryId overrides the page chosen above, and the match is searched
            // in the possibly reversed list, so in that example B lands on index 1. Null or -1
            // means no deep link.
            if(subCategoryId != null && subCategoryId != -1){
                for( int i = 0; i < subCategories.size(); i ++){
                    SubCategory subCategory = subCategories.get(i);
                    if(subCategory.getId() == subCategoryId){
                        viewPager.setCurrentItem(i);

                        break;
                    }
                }

            }

        }
    }
}
