/*
 * Describes one cart row for HeaderFooterAdapter and exposes the observable fields the row layout
 * binds to. bind copies an item's name, price, quantity, gift-wrap state and image scaling into
 * those fields and starts the per-item subscriptions. copy makes a fresh row with the same
 * dependencies. User actions flow back to the shared BaseCartViewModel. Quantity edits and add
 * taps pass through debounced PublishSubjects, so a burst of them collapses into one call.
 * expanded and editable are the cart view model's own fields and are shared by every row.
 */
package com.garrorix.garrorix.presentation.ordering.cart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentManager;

import com.facebook.drawee.drawable.ScalingUtils;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.data.model.cart.CartItemCollection;
import com.garrorix.garrorix.data.model.cart.CartItemSingle;
import com.garrorix.garrorix.data.model.common.CategoriesAndItemsContainer;
import com.garrorix.garrorix.data.model.common.Category;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.Price;
import com.garrorix.garrorix.data.model.common.SubCategory;
import com.garrorix.garrorix.account.repository.CatalogRepository;

import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;
import ru.rambler.libs.swipe_layout.SwipeLayout;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import timber.log.Timber;

public class CartItemViewModel extends HeaderFooterAdapter.ItemDescriptor<CartItem> implements GiftWrapDialogFragment.GiftWrapCallback {

    /**
     * Shared by all rows; it receives the row's quantity, removal, selection and gift-wrap
     * actions.
     */
    private final BaseCartViewModel cartViewModel;
    private final PriceFormatter priceFormatter;
    protected final CatalogRepository catalogRepository;
    private final boolean showSubCategory;

    public final ObservableField<String> productName = new ObservableField<>();
    public final ObservableField<String> subCategoryName = new ObservableField<>();
    public final ObservableField<String> priceText = new ObservableField<>();
    public final ObservableField<String> previewUrl = new ObservableField<>();
    public final ObservableField<Integer> quantity = new ObservableField<>();
    public final ObservableField<Integer> quantityValue = new ObservableField<>();
    public final ObservableField<ScalingUtils.ScaleType> imageScaleType = new ObservableField<>(ScalingUtils.ScaleType.CENTER_CROP);
    public final ObservableField<Boolean> inCart = new ObservableField<>(false);
    public final ObservableField<Boolean> quantityEnabled = new ObservableField<>(true);
    public final ObservableField<Boolean> checkable = new ObservableField<>(false);
    public final ObservableField<Boolean> giftWrapped = new ObservableField<>(false);
    public final ObservableField<Boolean> giftWrapAvailable = new ObservableField<>(false);
    /**
     * Same object as cartViewModel.refreshTrigger, so every row sees one value.
     */
    public final ObservableField<Boolean> expanded;
    /**
     * Same object as cartViewModel.getLoading(). When true it means edit mode, which gates the
     * in-cart check and blocks the gift-wrap picker.
     */
    public final ObservableField<Boolean> editable;

    public final ObservableField<Drawable> giftBackground = new ObservableField<>();
    public final ObservableField<Boolean> singleItem = new ObservableField<>();
    public final ObservableField<Drawable> giftIcon = new ObservableField<>();

    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Receives each typed quantity; bind attaches a 500 ms debounced subscriber to it.
     */
    private PublishSubject<Integer> quantityChanges;
    /**
     * Receives add taps; the constructor attaches a 300 ms debounced subscriber that stays for the
     * row's lifetime.
     */
    private PublishSubject<Integer> addSubject;
    private GiftWrapDialogFragment dialog;
    /**
     * The last gift-wrap notes and design id. bind loads them from the item, and the picker opens
     * with them.
     */
    private String giftNotes = "";
    private int giftDesignId = 0;
    private SelectionCallback propertyCallback;
    private LocaleManager localeManager;
    private Subscription quantitySubscription;
    private Subscription subCategorySubscription;

    public CartItemViewModel(int layoutResourceId, BaseCartViewModel cartViewModel, PriceFormatter priceFormatter, CatalogRepository
            catalogRepository, LocaleManager localeManager, boolean showSubCategory, boolean checkable, Context context, FragmentManager fragmentManager) {
        super(layoutResourceId);

        this.cartViewModel = cartViewModel;
        this.priceFormatter = priceFormatter;
        this.expanded = cartViewModel.refreshTrigger;
        this.catalogRepository = catalogRepository;
        this.showSubCategory = showSubCategory;
        this.editable = cartViewModel.getLoading();
        this.checkable.set(checkable);
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.quantityChanges = PublishSubject.create();
        this.propertyCallback = new SelectionCallback();
        this.editable.addOnPropertyChangedCallback(propertyCallback);
        this.localeManager = localeManager;
        addSubject = PublishSubject.create();

        // Only the last tap within 300 ms reaches updateQuantityEnabled, on the main thread. The
        // emitted value itself is not used there.
        addSubject.debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnError(Timber::d).subscribe(
                (quantity) -> {
                    updateQuantityEnabled(quantity);
                }, Timber::d
        );
    }

    /**
     * Multiplies the numeric value of the item's actual price by the product quantity, then
     * formats the result. For example, a value of 12.5 with quantity 3 formats 37.5.
     */
    private String computePriceText() {
        Price price = getValue().getProduct().getItem().getActualPrice(priceFormatter);
        return priceFormatter.formatAmount(priceFormatter.getPriceValue(price) *
                getValue().getProductQuantity());
    }

    /**
     * Single items hand the quantityEnabled field to cartViewModel.onItemClick to decide. Any
     * other item re-enables adding at once.
     */
    private void updateQuantityEnabled(Integer quantity) {
        CartItem item = getValue();
        if (item instanceof CartItemSingle) {
            cartViewModel.onItemClick(item, quantityEnabled);
        } else {
            quantityEnabled.set(true);
        }
    }

    private void showCategoryPicker(List giftWrapDesigns) {
        // Opens only outside edit mode, on checkable rows, and when gift wrap is available;
        // otherwise the call does nothing.
        if (!editable.get() && checkable.get() && giftWrapAvailable.get()) {
            // dialog is kept so that onClearRequested and onGiftWrapChanged can dismiss it.
            dialog = GiftWrapDialogFragment.newInstance(getValue().getProduct().getFullName() , giftWrapped.get(), giftWrapDesigns, giftNotes, giftDesignId);
            dialog.setCallback(this).show(fragmentManager, GiftWrapDialogFragment.class.getSimpleName());
        }
    }

    private void applyQuantity(Integer quantity) {
        // The item's quantity must be updated before computePriceText reads it. The view model is
        // told last, with the new quantity.
        getValue().setProductQuantity(quantity);
        priceText.set(computePriceText());
        cartViewModel.onItemDeleteClick(getValue(), quantity);
    }

    /**
     * Returns the subcategories of the first category whose id equals the item's category id. If
     * no category matches, or the match has none, the list is empty, subCategoryName is cleared,
     * and the stream in bind emits nothing.
     */
    private List<SubCategory> findSubCategories(CartItem item, List<Category> categoryList) {
        List<SubCategory> subCategories = new ArrayList<>();
        for (Category category : categoryList) {
            if (category.getId() == item.getProduct().getItem().getCategoryId()) {
                subCategories.addAll(category.getSubCategories());
                break;
            }
        }

        if (subCategories.isEmpty()) {
            subCategoryName.set(null);
        }

        return subCategories;
    }

    @Override
    public void bind(CartItem item) {
        // Runs first because later steps, such as computePriceText and the in-cart check, read the
        // item through getValue() and not through the parameter.
        super.bind(item);
        giftWrapped.set(item.getIsGiftWrap());
        giftDesignId = item.getGiftDesignId();
        giftNotes = item.getGiftNotes();
        singleItem.set(item instanceof CartItemSingle);
        // Gift wrap needs both the product's flag and the current country's flag.
        giftWrapAvailable.set(item.getProduct().getItem().isGiftWrap() && localeManager.getCountry().isGiftWrapEnabled());
        productName.set(item.getProduct().getFullName());

        // The price text is computed only when the item has a price. Otherwise priceText is
        // cleared.
        if (item.getProduct().getItem().getPrice() != null) {
            priceText.set(computePriceText());
        } else {
            priceText.set(null);
        }

        // A row can be rebound to another item, so the old subscriber is cancelled before a new
        // one is attached to the same subject.
        if (quantitySubscription != null) quantitySubscription.unsubscribe();
        // Only the last value within 500 ms is applied. For example, typing 2, 3 and 4 in quick
        // succession applies 4 once, on the main thread.
        quantitySubscription = quantityChanges.debounce(500, TimeUnit.MILLISECONDS).onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).subscribe(quantity -> {applyQuantity(quantity);}, Timber::d);
        updateGiftWrapImages();

        previewUrl.set(item.getPreviewUrl());
        quantityValue.set(item.getProductQuantity());

        // These product UI types show the whole preview instead of a cropped one
        if ((item.getProduct().getItem().getUIType() >= Item.UI_TYPE_PUZZLES && item.getProduct().getItem().getUIType() <= Item.UI_TYPE_PUZZLES_25) || item.getProduct().getItem().getUIType() == Item.UI_TYPE_SQUARE_COASTER || item.getProduct().getItem().getUIType() == Item.UI_TYPE_SQUARE_MOUSE_PAD || item.getProduct().getItem().getUIType() == Item.UI_TYPE_CUFF_BRACELET) {
            imageScaleType.set(ScalingUtils.ScaleType.CENTER_INSIDE);
        } else {
            imageScaleType.set(ScalingUtils.ScaleType.CENTER_CROP);
        }

        // Cancelled so that a late result for the previous item cannot overwrite the name for this
        // one.
        if (subCategorySubscription != null) subCategorySubscription.unsubscribe();
        if(showSubCategory) {
            // Loads the catalog on the io scheduler and takes the first subcategory whose id
            // matches the item's subcategory id. An error is logged and clears the name.
            subCategorySubscription = catalogRepository.getCategoriesAndItems()
                    .map(CategoriesAndItemsContainer::getCategoryList)
                    .map(categoryList -> findSubCategories(item, categoryList))
                    .flatMap(rx.Observable::from)
                    .filter(subCategory -> subCategory.getId() ==
                            item.getProduct().getItem().getSubCategoryId())
                    .take(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SubCategory>() {
                        @Override
                        public void onCompleted() { }

                        @Override
                        public void onError(Throwable throwable) {
                            Timber.e(throwable);
                            subCategoryName.set(null);
                        }

                        @Override
                        public void onNext(SubCategory subCategory) {
                            subCategoryName.set(subCategory.getName().getLocalizedText());
                        }
                    });
        } else {
            subCategoryName.set(null);
        }


        // In edit mode the row is marked in cart when an item with the same id is in
        // cartViewModel.getItems(); the linear scan stops at the first match. Outside edit mode it
        // is false.
        if (editable != null && editable.get()) {
            boolean inCartFlag = false;
            List<CartItem> newItems = cartViewModel.getItems();
            for (CartItem newItem : newItems) {
                if (newItem.getId() == getValue().getId()) {
                    inCartFlag = true;
                    break;
                }
            }
            this.inCart.set(inCartFlag);
        } else {
            this.inCart.set(false);
        }
    }

    @Override
    public HeaderFooterAdapter.ItemDescriptor<CartItem> copy() {
        // Carries over the current checkable value; the state that depends on the item comes later
        // from bind.
        return new CartItemViewModel(getLayoutId(), cartViewModel, priceFormatter, catalogRepository, localeManager, showSubCategory, checkable.get(), context, fragmentManager);
    }

    @Override
    public void onClearRequested() {
        if(dialog != null) dialog.dismiss();
    }

    @Override
    public void onGiftWrapChanged(boolean isGiftWrap, String notes, int designId) {
        if(dialog != null) dialog.dismiss();
        // Nothing is applied when the wrap state, design and notes all match. notes must not be
        // null, since equals is called on it.
        if(giftWrapped.get() != isGiftWrap || designId != giftDesignId || !notes.equals(giftNotes)) {
            giftWrapped.set(isGiftWrap);
            giftNotes = notes;
            giftDesignId = designId;
            updateGiftWrapImages();
            // The cart view model is addressed by the row's adapter position, not by item id.
            cartViewModel.applyGiftWrap(getPosition(), giftWrapped.get(), notes, designId);
        }
    }

    /**
     * Picks the selected or unselected icon and background from giftWrapped. It is called from
     * bind and after each accepted gift-wrap change.
     */
    public void updateGiftWrapImages() {
        if(giftWrapped.get()) {
            giftIcon.set(context.getResources().getDrawable(R.drawable.ic_gift_wrap_selected));
            giftBackground.set(context.getResources().getDrawable(R.drawable.gift_wrap_background_selected));
        } else {
            giftIcon.set(context.getResources().getDrawable(R.drawable.ic_gift_wrap_unselected));
            giftBackground.set(context.getResources().getDrawable(R.drawable.gift_wrap_background_unselected));
        }
    }

    public void onEditClicked() {
        CartItem item = getValue();
        // Only collections open a sublist; single items ignore the edit tap.
        if (item instanceof CartItemCollection) {
            cartViewModel.openSublist(item);
        }
    }

    public void onRemoveClicked() {
        cartViewModel.onRemoveItem(getValue());
        // Re-notifies quantity so that bound views re-read it even though its value is not changed
        // here.
        quantity.notifyChange();
    }

    public void onAddClicked() {
        // Disabling first turns further taps into no-ops until quantityEnabled is set true again.
        if (quantityEnabled.get()) {
            quantityEnabled.set(false);
            addSubject.onNext(1);
        }
    }

    public void onCheckedChanged(View view) {
        CartItem item = getValue();
        // view must be a CheckBox.
        boolean selected = ((CheckBox) view).isChecked();
        cartViewModel.setItemSelected(item, selected);
    }

    public void onSwipeClampReached(SwipeLayout swipeView, boolean swipeRight) {
        Timber.d("onSwipeClampReached: moveToRight : %s", swipeRight);
    }

    public void loadCategories() {
        // The catch covers only exceptions thrown while subscribing; errors inside the stream go
        // to Timber::d.
        try {
            // After a 200 ms debounce the last designs list is passed on, and showCategoryPicker
            // then applies its own gates.
            cartViewModel.cartManager.getGiftWrapDesigns().debounce(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe( giftWrapDesigns -> {
            showCategoryPicker(giftWrapDesigns);
        }, Timber::d);
        }
        catch(IllegalStateException exception) {
            Timber.d(exception);
        }

    }

    public void onQuantityChanged(int quantity) {
        // Unboxed for the comparison, so the item's quantity must be non-null.
        Integer itemQuantity = getValue().getProductQuantity();

        if (itemQuantity != quantity){
            // Processing is shown at once, while the quantity itself is applied only after the 500
            // ms debounce set up in bind.
            cartViewModel.showProcessing();
            quantityChanges.onNext(quantity);
        }
    }

    /**
     * Registered on the shared editable field in the constructor. Leaving edit mode clears inCart;
     * entering it leaves inCart for bind to set.
     */
    private class SelectionCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if(editable != null && !editable.get()) {
                inCart.set(false);
            }
        }
    }
}
