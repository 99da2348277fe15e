/*
 * Binds list data from layout attributes onto RecyclerViews. Each list method reuses the
 * RecyclerView's current HeaderFooterAdapter if there is one. Otherwise it builds the adapter and
 * layout manager once, on the first binding, and every later binding only swaps the items.
 * bindMainLayouts never builds an adapter, so one must be set before its first binding.
 * bindViewPool lets several lists share one pool of recycled views.
 */
package com.garrorix.garrorix.presentation.main;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.model.common.HeroBanner;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.MainPageDto;
import com.garrorix.garrorix.presentation.main.items.BannerViewModel;
import com.garrorix.garrorix.presentation.main.items.CarouselItemViewModel;

import java.util.List;

public class MainBindingAdapters {
    /**
     * The price formatter, click listener and context go into the CarouselItemViewModel only when
     * the adapter is first created, so different values passed in later bindings have no effect.
     */
    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"app:items", "app:currencyHelper", "app:itemClickListener"})
    public static void bindItems(final RecyclerView recyclerView,
                                 final List<Item> items,
                                 final PriceFormatter priceFormatter,
                                 final OnItemClickListener clickListener) {
        HeaderFooterAdapter adapter = (HeaderFooterAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new HeaderFooterAdapter(null,
                    new CarouselItemViewModel(priceFormatter,
                            clickListener, recyclerView.getContext()), null);
            // A horizontal, non-reversed list, so carousel items run left to right in every
            // locale.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }

        // Runs on every binding, including the first, so the list always shows the latest items.
        adapter.setItems(items);
    }


    @BindingAdapter(value = {"app:viewPool"})
    public static void bindViewPool(
            RecyclerView recyclerView, RecyclerView.RecycledViewPool viewPool) {
        recyclerView.setRecycledViewPool(viewPool);
    }

    /**
     * The category click listener is captured once, when the adapter is first built, like the
     * values in bindItems.
     */
    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"app:banners", "app:onBannerClickListener"})
    public static void bindBanners(final RecyclerView recyclerView, final List<HeroBanner> items, final OnCategoryClickListener categoryClickListener) {
        // A null RecyclerView makes the whole binding a no-op rather than throwing.
        if (recyclerView != null) {
            HeaderFooterAdapter adapter = (HeaderFooterAdapter) recyclerView.getAdapter();
            if (adapter == null) {
                adapter = new HeaderFooterAdapter(null,
                        new BannerViewModel(categoryClickListener));
                boolean isRtl = LocaleUtils.isRtl(recyclerView.getContext());
                // The snap helper is attached only while the adapter is being created, so repeated
                // bindings never attach a second helper to the same list.
                LinearSnapHelper helper = new LinearSnapHelper();
                helper.attachToRecyclerView(recyclerView);
                // The reverseLayout flag follows the locale, so in right-to-left locales the first
                // banner sits at the right edge.
                LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, isRtl);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(adapter);
            }
            adapter.setItems(items);
        }
    }


    @BindingAdapter(value = {"app:mainLayouts"})
    public static void bindMainLayouts(RecyclerView recyclerView, List<MainPageDto> mainPageDtos) {
        // There is no null check here: the RecyclerView must already hold a HeaderFooterAdapter,
        // or this line throws a NullPointerException.
        HeaderFooterAdapter<Void, MainPageDto, Void> adapter = (HeaderFooterAdapter) recyclerView.getAdapter();
        adapter.setItems(mainPageDtos);
    }

    /**
     * The viewModel and layoutManager arguments are used only on the first binding, when the
     * adapter is created; later bindings only replace the data.
     */
    @BindingAdapter(value = {"app:titledRecyclerData", "app:listItemViewModel", "app:layoutManager"})
    public static void bindTitledRecyclerData(RecyclerView recyclerView, List data, HeaderFooterAdapter.ItemDescriptor viewModel, RecyclerView.LayoutManager layoutManager) {
        HeaderFooterAdapter<Void, MainPageDto, Void> adapter = (HeaderFooterAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new HeaderFooterAdapter(null, viewModel);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        adapter.setItems(data);
    }


}
