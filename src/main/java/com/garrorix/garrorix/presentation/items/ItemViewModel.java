/*
 * Turns one Item into observable fields for a grid tile: title, prices, discount, badges and
 * thumbnail. setValue fills these fields and starts two background loads whose results are
 * delivered on the main thread. One load fetches all items and keeps those listed in the item's
 * variation group, filling variationItems and variationColors. The other finds the item's
 * subcategory so its name can prefix the title. reset cancels both subscriptions and clears state,
 * and setValue calls it first, so a reused descriptor never receives the previous item's results.
 * A tap either toggles expanded or forwards the item to the listener after selection limits are
 * loaded.
 */
package com.garrorix.garrorix.presentation.items;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.network.error.ApiError;
import com.garrorix.garrorix.network.error.ErrorHandlerAction;
import com.garrorix.garrorix.data.model.common.Category;
import com.garrorix.garrorix.data.model.common.Data;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.SubCategory;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;

import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

import rx.schedulers.Schedulers;
import org.apache.commons.lang3.StringUtils;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class ItemViewModel extends HeaderFooterAdapter.ItemDescriptor<Item> {
  public final ObservableField<String> title = new ObservableField<>();
  public final ObservableField<Integer> itemId = new ObservableField<>();
  public final ObservableField<String> priceText = new ObservableField<>();
  public final ObservableField<Integer> priceColor = new ObservableField<>(R.color.blue_price);
  public final ObservableField<String> discountPriceText = new ObservableField<>();
  public final ObservableField<Boolean> discountVisible = new ObservableField<>(false);

  public final ObservableField<String> thumbnailUrl = new ObservableField<>();
  public final ObservableList<String> nameList = new ObservableArrayList<>();

  public final ObservableField<Integer> specialLabel = new ObservableField<>(0);
  public final ObservableField<Integer> bestSellerBadge = new ObservableField<>(0);
  public final ObservableField<Integer> rightBadge = new ObservableField<>(0);
  public final ObservableField<String> discountNote = new ObservableField<>("");
  public final ObservableField<Integer> badgeType = new ObservableField<>(0);

  public final ObservableField<Boolean> variationsVisible = new ObservableField<>(false);
  public final ObservableField<Boolean> expanded = new ObservableField<>(false);
  public final ObservableField<Boolean> loadingVariations = new ObservableField<>(false);
  public final ObservableList<Item> variationItems = new ObservableArrayList<>();
  public final ObservableList<String> variationColors = new ObservableArrayList<>();
  /**
   * Listener exposed to the bindings. It routes selections through notifyItemClick so category
   * limits are loaded first, and does nothing when no clickListener was supplied.
   */
  public final ObservableField<ItemClickListener> clickListenerHolder = new ObservableField<>(new ItemClickListener() {
    @Override public void onItemSelected(Item item, boolean isVariation) {
      if (clickListener != null) {
        notifyItemClick(item, isVariation);
      }
    }
  });
  public final ObservableField<PriceFormatter> priceFormatterHolder = new ObservableField<>();

  protected Context context;
  protected ItemClickListener clickListener;
  protected PhotoSelectionManager selectionManager;
  protected PriceFormatter priceFormatter;
  protected CatalogRepository repository;

  /**
   * Compared with Category.IMPLEMENTED_CATEGORIES_ARRAY in isImplementedCategory, where it is
   * unboxed; a null value throws at that point.
   */
  private Integer categoryId;
  /**
   * The subcategory lookup runs only when this is 0. Null or any other value keeps the default
   * title.
   */
  private Integer subCategoryId;
  /**
   * Both subscriptions are held so reset can cancel a load that is still running.
   */
  private Subscription subCategorySubscription;
  private Subscription variationsSubscription;

  public ItemViewModel(Context context, ItemClickListener clickListener,
      PhotoSelectionManager selectionManager, PriceFormatter priceFormatter, CatalogRepository repository, Integer categoryId, Integer subCategoryId) {
    super(R.layout.layout_item);
    this.context = context;
    this.clickListener = clickListener;
    this.selectionManager = selectionManager;
    this.priceFormatter = priceFormatter;
    this.repository = repository;
    this.categoryId = categoryId;
    this.subCategoryId = subCategoryId;
    priceFormatterHolder.set(priceFormatter);
  }

  private void loadSubCategory(final Item item) {
    if (repository == null || subCategoryId == null || subCategoryId != 0) {
      setItemTitle(item, null);
      return;
    }

    // Flattens the subcategories of every category and picks the one whose id matches the item's.
    // When none matches, the map yields null, onNext receives it and setItemTitle falls back to
    // the default title. The work runs on the IO scheduler and the result is delivered on the main
    // thread.
    subCategorySubscription = repository.fetchCategories()
        .map(categories -> {
          List<SubCategory> subCategories = new ArrayList<SubCategory>();
          for (Category category : categories) {
            subCategories.addAll(category.getSubCategories());
          }
          return subCategories;
        })
        .map(subCategories -> {
          for (SubCategory subCategory : subCategories) {
            if (subCategory.getId() == item.getSubCategoryId()) {
              return subCategory;
            }
          }
          return null;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<SubCategory>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            Timber.e(e, "Error while searching item's subcategory. Set default name");
            setItemTitle(item, null);
          }

          @Override public void onNext(SubCategory subCategory) {
            setItemTitle(item, subCategory);
          }
        });
  }

  /**
   * With a subcategory flagged isAppendNameInAll, the title becomes the subcategory name, a space
   * and the item name; for example "Classic" and "Mug" give "Classic Mug". Otherwise the title is
   * the current value's display title, or null when that is absent.
   */
  private void setItemTitle(Item item, SubCategory subCategory) {
    if (subCategory != null && subCategory.isAppendNameInAll()) {
      TextWithLocalization subCategoryName = subCategory.getName();
      TextWithLocalization itemName = item.getTitle();
      title.set(String.format("%s %s", subCategoryName != null ? subCategoryName.getLocalizedText() : null,
              itemName != null ? itemName.getLocalizedText() : null));
    } else {
      TextWithLocalization displayTitle = getValue().getDisplayTitle();
      title.set(displayTitle != null ? displayTitle.getLocalizedText() : null);
    }
  }

  private void loadVariations(Item item) {
    // Only groups that are not separate items and have more than one entry qualify.
    // loadingVariations stays true until applyVariations runs or the load fails.
    if (hasVariations()) {
      loadingVariations.set(true);
      int variationsSize = item.getVariationGroup().getData().size();
      Timber.d("variationsSize = %d", variationsSize);
      // Collects the ids of the group's entries. Each fetched item is kept only if its id is among
      // them, and toList gathers the matches into one list for applyVariations.
      final List<Integer> variationIds = new ArrayList<>();
      for (Data dat : item.getVariationGroup().getData()) {
        variationIds.add(dat.getItemId());
      }
      variationsSubscription = repository.getAllItems()
          .flatMap(Observable::from)
          .filter(item1 -> ArrayUtils.contains(variationIds.toArray(new Integer[variationsSize]), item1.getId()))
          .toList()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::applyVariations, new ErrorHandlerAction(context) {
            // On error the loading flag is cleared and no variations are shown.
            @Override public void onError(ApiError apiError) {
              loadingVariations.set(false);
            }
          });
    } else {
      variationsVisible.set(false);
    }
  }

  /**
   * When the group lacks a min or max price, shows the discounted price if present, otherwise the
   * regular price. With both bounds, if min and max format to the same text (ignoring case), only
   * that text is shown. Otherwise the result is the preview_from string, a space and the formatted
   * minimum.
   */
  private String formatPrice(Item item) {
    if (item.getVariationGroup() == null || item.getVariationGroup().getMinPrice() == null
        || item.getVariationGroup().getMaxPrice() == null) {
      return priceFormatter.formatPrice(
          item.getDiscountedPrice() != null ? item.getDiscountedPrice() : item.getPrice());
    }
    String fromCost = priceFormatter.formatPrice(item.getVariationGroup().getMinPrice());
    String toCost = priceFormatter.formatPrice(item.getVariationGroup().getMaxPrice());
    return StringUtils.equalsIgnoreCase(fromCost, toCost) ? fromCost
        : context.getString(R.string.preview_from) + " " + fromCost;
  }

  /**
   * Linear scan of Category.IMPLEMENTED_CATEGORIES_ARRAY for categoryId.
   */
  private boolean isImplementedCategory() {
    for (int id : Category.IMPLEMENTED_CATEGORIES_ARRAY) {
      if (categoryId == id) {
        return true;
      }
    }
    return false;
  }

  /**
   * True when the value has variations and either its category is not an implemented one or
   * exactly one variation item was loaded. onClick passes this as the listener's allowInProduct
   * flag.
   */
  private boolean canSelectVariation() {
    return (!isImplementedCategory() || variationItems.size() == 1) && hasVariations();
  }

  /**
   * Reads getValue(), so it is only valid after super.setValue has stored the item. A group that
   * is present must also have non-null data here, since size() is called on it directly.
   */
  private boolean hasVariations() {
    return getValue().getVariationGroup() != null && !getValue().getVariationGroup()
        .isSeparateItems() && getValue().getVariationGroup().getData().size() > 1;
  }

  /**
   * Replaces the previous lists with the loaded items and their colors, in result order.
   * variationsVisible becomes true only when more than one matching item was actually found, even
   * if the group listed more ids.
   */
  private void applyVariations(List<Item> result) {
    Timber.d("result variation items size = %d", result.size());
    loadingVariations.set(false);
    variationItems.clear();
    variationItems.addAll(result);
    variationColors.clear();
    for (Item item : result) {
      variationColors.add(item.getColor());
    }
    variationsVisible.set(result.size() > 1);
  }

  /**
   * Category limits for the chosen item are requested from the selection manager before the
   * listener is told about the click.
   */
  private void notifyItemClick(Item item, boolean isVariation) {
    selectionManager.loadCategoryLimits(item);
    clickListener.onItemSelected(item, isVariation);
  }

  /**
   * Returns a new descriptor with the same collaborators and ids, but with no value and no running
   * subscriptions.
   */
  @Override public HeaderFooterAdapter.ItemDescriptor<Item> copy() {
    return new ItemViewModel(context, clickListener, selectionManager, priceFormatter, repository, categoryId, subCategoryId);
  }

  /**
   * While variations are visible, a tap only flips expanded. Otherwise the current item is sent
   * on, with canSelectVariation as its flag.
   */
  public void onClick() {
    if (!variationsVisible.get()) {
      notifyItemClick(getValue(), canSelectVariation());
    } else {
      expanded.set(!expanded.get());
    }
  }

  /**
   * Clears only the loaded and transient state. Thumbnail, badge fields and price color are
   * instead rewritten by every setValue call.
   */
  public void reset() {
    if (subCategorySubscription != null) {
      subCategorySubscription.unsubscribe();
    }
    if (variationsSubscription != null) {
      variationsSubscription.unsubscribe();
    }
    this.variationsVisible.set(false);
    this.variationItems.clear();
    this.variationColors.clear();
    this.loadingVariations.set(false);
    this.discountVisible.set(false);
    this.itemId.set(null);
    this.priceText.set(null);
    this.title.set(null);
    this.discountPriceText.set(null);
    this.expanded.set(false);
  }

  @Override public void setValue(Item value) {
    // reset must run first to cancel the previous item's loads. super.setValue must come before
    // loadVariations because hasVariations reads getValue().
    reset();
    super.setValue(value);

    loadVariations(value);

    this.itemId.set(value.getId());
    // This value is overwritten two lines below, so specialLabel ends as ITEM_SPECIAL_SALE for a
    // discounted item and ITEM_SPECIAL_NORMAL otherwise.
    this.specialLabel.set(value.getSpecial());
    // Badges are zeroed here so a reused descriptor does not keep the previous item's badges.
    this.rightBadge.set(0);
    this.specialLabel.set(Item.ITEM_SPECIAL_NORMAL);
    this.bestSellerBadge.set(0);

    // Starts from the base price. A non-separate variation group replaces it with formatPrice's
    // range text and hides the discount text.
    this.priceText.set(priceFormatter.formatPrice(value.getPrice()));
    //set variation price
    if (value.getVariationGroup() != null && !value.getVariationGroup().isSeparateItems()) {
      this.discountVisible.set(false);
      this.priceText.set(formatPrice(value));
      priceColor.set(R.color.blue_price);
    }

    // For an item with no group, or with a separate-items group, discountPriceText is filled and
    // shown and priceColor switches to gray_item_name. Grouped variations keep their range text
    // but still get the discount note and the sale label.
    if (value.hasDiscount(priceFormatter)) {
      if (value.getVariationGroup() == null
          || value.getVariationGroup().isSeparateItems()) {
        this.discountPriceText.set(priceFormatter.formatPrice(value.getDiscountedPrice()));
        discountVisible.set(true);
        priceColor.set(R.color.gray_item_name);
      }

      discountNote.set(PriceFormatter.formatDiscountPercent(priceFormatter, value, context));
      this.specialLabel.set(Item.ITEM_SPECIAL_SALE);
    } else {
      discountVisible.set(false);
      priceColor.set(R.color.blue_price);
    }
    if (value.isSpecialBestSeller()) {
      this.bestSellerBadge.set(1);
    }

    // Uses the first thumbnail's image URL, or null when the item has no thumbnails.
    if (getValue().getThumbnails() != null && !getValue().getThumbnails().isEmpty()) {
      thumbnailUrl.set(getValue().getThumbnails().get(0).getImage().getUrl());
    } else {
      thumbnailUrl.set(null);
    }
    loadSubCategory(value);

    // rightBadge was zeroed above, so it ends as 3 only for items whose getSpecialRight() returns
    // 1.
    if (1 == value.getSpecialRight()) {
      this.rightBadge.set(3);
    }
  }

  /**
   * allowInProduct receives canSelectVariation() for tile taps and true for taps on
   * ItemVariationViewModel rows.
   */
  public interface ItemClickListener {
    void onItemSelected(Item item, boolean allowInProduct);
  }
}
