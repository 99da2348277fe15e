/*
 * Row descriptor for one subcategory. bind fills four observable fields from the SubCategory, copy
 * makes a fresh descriptor with the same context, click listener and formatter, and a click hands
 * the bound value to the listener. Each field is set on every bind, including to null, so a reused
 * row never keeps the previous subcategory's text or image.
 */
package com.garrorix.garrorix.category.detail;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.SubCategory;

import timber.log.Timber;

public class SubCategoryItemViewModel extends HeaderFooterAdapter.ItemDescriptor<SubCategory> {

  /**
   * These are the values read by layout_subcategory_item.
   */
  public final ObservableField<String> name = new ObservableField<>();
  public final ObservableField<String> description = new ObservableField<>();
  public final ObservableField<String> preview = new ObservableField<>();
  public final ObservableField<String> imageUrl = new ObservableField<>();

  private Context context;
  private SubCategoryClickListener navigator;
  private PriceFormatter priceFormatter;

  public SubCategoryItemViewModel(Context context, SubCategoryClickListener navigator,
      PriceFormatter priceFormatter) {
    super(R.layout.layout_subcategory_item);
    this.context = context;
    this.navigator = navigator;
    this.priceFormatter = priceFormatter;
  }

  @Override public SubCategoryItemViewModel copy() {
    // Only the constructor dependencies carry over. The copy has no bound value until bind is
    // called on it.
    return new SubCategoryItemViewModel(context, navigator, priceFormatter);
  }

  public void onItemClick() {
    navigator.onSubCategoryClicked(getValue());
  }

  @Override public void bind(SubCategory data) {
    // Stores the data that getValue returns below and in onItemClick.
    super.bind(data);
    SubCategory subCategory = getValue();

    name.set(subCategory.getName().getLocalizedText());
    // The description is optional. When it is null the field is cleared.
    if (subCategory.getDescription() != null) {
      description.set(subCategory.getDescription().getLocalizedText());
    } else {
      description.set(null);
    }

    // Any link of the thumbnail chain may be missing.
    String imageUrlStr = null;
    // A null at any step of the chain raises a NullPointerException, which is logged. The URL then
    // stays null and the image field is cleared.
    try {
      imageUrlStr = subCategory.getThumbnailIOS().getImage().getUrl();
    } catch (NullPointerException e) {
      Timber.e(e);
    }
    imageUrl.set(imageUrlStr);

    // Example: items priced 12.5 and 9.99 give the preview_from string, a space, and 9.99 as
    // formatted by priceFormatter.
    String previewText = computeMinPrice();
    // preview is cleared when the subcategory has no items.
    if (previewText != null) {
      preview.set(String.format("%s %s", context.getString(R.string.preview_from), previewText));
    } else {
      preview.set(null);
    }
  }

  /**
   * Double.MAX_VALUE serves as a sentinel. An empty item list leaves min unchanged, so the method
   * returns null. Each price is read through priceFormatter before the comparison.
   */
  @SuppressWarnings("unused") private String computeMinPrice() {
    double min = Double.MAX_VALUE;

    for (Item item : getValue().getItems()) {
      min = Math.min(min, priceFormatter.getPriceValue(item.getActualPrice(priceFormatter)));
    }

    if (min < Double.MAX_VALUE) {
      return priceFormatter.formatAmount(min);
    }

    return null;
  }
}
