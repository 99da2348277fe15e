/*
 * Main-page row showing a single category. Binding a MainPageDto takes the first category in it
 * and publishes its localized name, thumbnail URL and the category itself as observable fields for
 * the layout. openCategory sends the stored category to MainViewModel's category click handler.
 */
package com.garrorix.garrorix.presentation.main.category.sections;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.common.Category;
import com.garrorix.garrorix.data.model.common.MainPageDto;
import com.garrorix.garrorix.presentation.main.MainViewModel;

import timber.log.Timber;

public class CategoryItem extends HeaderFooterAdapter.ItemDescriptor<MainPageDto> {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> imageUrl = new ObservableField<>();
    private MainViewModel mainViewModel;

    public final ObservableField<Category> category = new ObservableField<>();

    public CategoryItem(MainViewModel mainViewModel) {
        super(R.layout.layout_self_full_category);
        this.mainViewModel = mainViewModel;
    }

    /**
     * Copies share the MainViewModel but start with empty fields.
     */
    @Override
    public CategoryItem copy() {
        return new CategoryItem(mainViewModel);
    }

    /**
     * Does nothing until bind has stored a category.
     */
    public void openCategory() {
        if (category.get() != null) {
            mainViewModel.onCategoryClick(category.get(), null);
        }
    }

    @Override
    public void bind(MainPageDto data) {
        super.bind(data);
        // An empty category list still reaches get(0) and throws; when the list is null, the
        // fields keep whatever they held before.
        if (data.getCategories() != null) {
            Category cat = data.getCategories().get(0);
            title.set(cat.getName().getLocalizedText());
            category.set(cat);
            String url = null;
            // A null anywhere in the thumbnail chain is caught and logged, and the image URL is
            // then set to null.
            try {
                url = cat.getThumbnailIOSV2().getImage().getUrl();
            }catch (NullPointerException e) {
                Timber.e(e);
            }
            imageUrl.set(url);

        }
    }
}
