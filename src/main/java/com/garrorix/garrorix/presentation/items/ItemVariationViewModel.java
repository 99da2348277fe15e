/*
 * Row model for a single variation Item, bound to layout_item_variation. setValue derives the
 * title, the price text and the discount flag from the item. onItemClick passes the stored item to
 * the ItemClickListener given at construction and always marks it as a variation. copy returns a
 * new descriptor that shares the listener and formatter but holds no value.
 */
package com.garrorix.garrorix.presentation.items;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.model.common.Data;
import com.garrorix.garrorix.data.model.common.Item;
import timber.log.Timber;

public class ItemVariationViewModel extends HeaderFooterAdapter.ItemDescriptor<Item> {

  public final ObservableField<String> title = new ObservableField<>();
  public final ObservableField<String> priceText = new ObservableField<>();
  public final ObservableField<Boolean> hasDiscount = new ObservableField<>();

  private ItemViewModel.ItemClickListener clickListener;
  private PriceFormatter priceFormatter;

  ItemVariationViewModel(ItemViewModel.ItemClickListener itemSelectionViewModel,
      PriceFormatter priceFormatter) {
    super(R.layout.layout_item_variation);
    this.clickListener = itemSelectionViewModel;
    this.priceFormatter = priceFormatter;
  }

  /**
   * Prefers the variation group's own label for this item. For example, with group entries for
   * item ids 5 and 7 and an item whose id is 7, entry 7's title is used. Falls back to the item's
   * own title when there is no group, the data is null or empty, or no entry matches.
   */
  private String resolveTitle(Item item) {
    if (item.getVariationGroup() == null || item.getVariationGroup().getData() == null
        || item.getVariationGroup().getData().isEmpty()) {
      return item.getTitle().getLocalizedText();
    }
    for (Data data : item.getVariationGroup().getData()) {
      if (data.getItemId() == item.getId()) {
        return data.getTitle().getLocalizedText();
      }
    }
    return item.getTitle().getLocalizedText();
  }

  @Override public HeaderFooterAdapter.ItemDescriptor<Item> copy() {
    return new ItemVariationViewModel(clickListener, priceFormatter);
  }

  public void onItemClick() {
    Timber.d("onItemClick %s", getValue());
    clickListener.onItemSelected(getValue(), true);
  }

  @Override public void setValue(Item value) {
    super.setValue(value);
    title.set(resolveTitle(value));
    // A single hasDiscount result chooses both the displayed price and the flag, so the two always
    // agree.
    boolean discount = value.hasDiscount(priceFormatter);
    priceText.set(priceFormatter.formatPrice(
        discount ? value.getDiscountedPrice() : value.getPrice()));
    hasDiscount.set(discount);
  }
}
