/*
 * PagerAdapter that shows one page per image URL, each an inflated thumbnail layout whose image is
 * loaded from its URL. instantiateItem returns the page's root view as the page key.
 * isViewFromObject compares that key by identity, and destroyItem removes it from the container.
 */
package com.garrorix.garrorix.presentation.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.databinding.LayoutThumbnailBinding;

import java.util.List;

/**
 * Preview page page adapter
 */
public class ItemPagerAdapter extends PagerAdapter {

    private final LayoutInflater inflater;
    private List<String> imageUrls;
    /**
     * Replaced on every instantiateItem, so it refers only to the most recently created page.
     */
    private LayoutThumbnailBinding binding;

    public ItemPagerAdapter(Context context, List<String> imageUrls) {
        this.inflater = LayoutInflater.from(context);
        this.imageUrls = imageUrls;
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, final int position) {
        // The pager passes a position from 0 to getCount() - 1.
        final String imageUrl = imageUrls.get(position);

        binding = LayoutThumbnailBinding.inflate(inflater, container, false);
        ImageBindingAdapters.loadImageUrl(binding.mThumbnail, imageUrl);
        View root = binding.getRoot();
        container.addView(root);
        // Taps on a page are forwarded to the container's own click handling.
        root.setOnClickListener(view -> container.performClick());

        return root;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // A null imageUrls list gives zero pages.
        return imageUrls != null ? imageUrls.size() : 0;
    }

}
