/*
 * Feeds the album pages to a ViewPager by inflating one data-bound preview layout per page. Each
 * page gets its photo slots, its template and a fresh AlbumPageItemViewModel bound to that page.
 * The inflated root view is also the pager's key object. That is why isViewFromObject compares
 * identity and destroyItem removes the object as a view. getCount follows the size of the list
 * handed to the constructor, which the adapter keeps rather than copies.
 */
package com.garrorix.garrorix.album.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garrorix.garrorix.databinding.CanvasPreviewItemBinding;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

import java.util.List;

public class AlbumPagerAdapter extends PagerAdapter {
    private List<AlbumPage> pages;
    private Context context;
    private AlbumPagesViewModel viewModel;

    public AlbumPagerAdapter(List<AlbumPage> pages, Context context, AlbumPagesViewModel viewModel) {
        this.pages = pages;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CanvasPreviewItemBinding binding = CanvasPreviewItemBinding.inflate(LayoutInflater.from(context), container, false);
        binding.setPhotos(pages.get(position).getPhotoSlots());
        binding.setTemplateConfiguration(pages.get(position).getTemplate());
        // A new item view model is created each time a page is instantiated, so a page scrolled
        // out and back gets a new one. Each creation clears the parent's canSave until its image
        // loads.
        AlbumPageItemViewModel itemViewModel = new AlbumPageItemViewModel(viewModel, position);
        itemViewModel.bind(pages.get(position));
        binding.setCanvasItem(itemViewModel);
        container.addView(binding.getRoot());
        // The tag lets the page view be found again when rendering previews
        binding.getRoot().setTag(String.valueOf(position));
        return binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
