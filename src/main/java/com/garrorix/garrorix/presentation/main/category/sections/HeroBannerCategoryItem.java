/*
 * Main-page row for hero banners. Binding a MainPageDto copies its banner list into an observable
 * list that layout bindings can watch. The row also carries the MainViewModel and a
 * RecycledViewPool for the banner views.
 */
package com.garrorix.garrorix.presentation.main.category.sections;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.common.HeroBanner;
import com.garrorix.garrorix.data.model.common.MainPageDto;
import com.garrorix.garrorix.presentation.main.MainViewModel;

public class HeroBannerCategoryItem extends HeaderFooterAdapter.ItemDescriptor<MainPageDto> {
    private Context context;
    public final MainViewModel mainViewModel;
    public final ObservableList<HeroBanner> banners = new ObservableArrayList<>();
    /**
     * Passed unchanged to every copy, so all copies share one pool of banner views.
     */
    public final RecyclerView.RecycledViewPool viewPool;

    public HeroBannerCategoryItem(MainViewModel mainViewModel, Context context, RecyclerView.RecycledViewPool viewPool) {
        super(R.layout.layout_hero_banner_category);
        this.context = context;
        this.mainViewModel = mainViewModel;
        this.viewPool = viewPool;
    }

    /**
     * The copy shares the view model, context and pool but starts with an empty banner list.
     */
    @Override
    public HeroBannerCategoryItem copy() {
        return new HeroBannerCategoryItem(mainViewModel, context, viewPool);
    }

    @Override
    public void bind(MainPageDto data) {
        super.bind(data);
        // A null banner list leaves the previous banners in place. Otherwise the list is cleared
        // and refilled, which notifies observers of both changes.
        if (data.getHerobanners() != null) {
            this.banners.clear();
            this.banners.addAll(data.getHerobanners());
        }
    }
}
