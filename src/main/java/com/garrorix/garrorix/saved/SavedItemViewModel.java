/*
 * Backs one row of the saved list for a Product. setValue fills the bound fields: it finds the
 * product's catalog item, attaches it and its preview URL to the product, then resolves the
 * matching non-custom subcategory's localized name into categoryName on the main thread. The row
 * shares the list's loading flag as selectionMode and its editable flag as showCheckboxes, so its
 * selection state follows the list. Tapping a row loads the categories and opens the editor that
 * matches the category's UI type, passing ids through a Bundle.
 */
package com.garrorix.garrorix.saved;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.ItemUtils;
import com.garrorix.garrorix.data.model.common.Category;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.SubCategory;
import com.garrorix.garrorix.data.model.editor.Product;


import java.util.Iterator;
import java.util.List;

import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class SavedItemViewModel extends HeaderFooterAdapter.ItemDescriptor<Product> {
    private final Navigator navigator;

    private final SavedViewModel listViewModel;
    private SelectionCallback selectionCallback;
    public final ObservableField<String> previewUrl = new ObservableField<>();
    public final ObservableField<String> fullName = new ObservableField<>();
    public final ObservableField<String> categoryName = new ObservableField<>();
    /**
     * Taken from the list view model's getLoading in the constructor;
     * SavedFragment.onEditModeChanged writes edit mode into that flag.
     */
    public final ObservableField<Boolean> selectionMode;
    public final ObservableField<Boolean> isSelected = new ObservableField<>(Boolean.valueOf(false));
    public final ObservableField<Boolean> showCheckboxes;
    /**
     * Only notified, in removeSavedItem, so bindings that observe it are re-evaluated after a
     * removal.
     */
    public final ObservableField<Integer> position3 = new ObservableField<>();

    // Clears the selection of this item when the list leaves selection mode.
    private class SelectionCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Runs on any change of selectionMode, but only a change to false deselects, and the
            // list view model is told so that its selection stays in step with the checkbox.
            if (SavedItemViewModel.this.selectionMode != null && !SavedItemViewModel.this.selectionMode.get().booleanValue()) {
                SavedItemViewModel.this.isSelected.set(Boolean.valueOf(false));
                SavedItemViewModel.this.listViewModel.setItemSelected(SavedItemViewModel.this.getValue(), false);
            }
        }
    }

    /**
     * Attaches the item to the product, then prefers the product's own preview URL and otherwise
     * uses the first thumbnail's image URL. With neither, previewUrl keeps its previous value and
     * only a debug log is written.
     */
    private Item setItemPreview(Product item, Item it) {
        item.setItem(it);
        if (item.getPreviewUrl() != null) {
            this.previewUrl.set(item.getPreviewUrl());
        } else if (it.getThumbnails() != null && !it.getThumbnails().isEmpty()) {
            String str = it.getThumbnails().get(0).getImage().getUrl();
            this.previewUrl.set(str);
        } else {
            Timber.d("No preview for item id %d", it.getId());
        }
        return it;
    }

    /**
     * Returns the full category list from the catalog repository; setValue narrows it down
     * afterwards.
     */
    private rx.Observable<List<Category>> getCategories(Item item) {
        return this.listViewModel.getItemRepository().fetchCategories();
    }

    public SavedItemViewModel(Navigator navigator, SavedViewModel listViewModel) {
        super(R.layout.layout_saved_item);
        this.navigator = navigator;
        this.listViewModel = listViewModel;
        // Sharing these observables means one change on the list updates every row that was built
        // from it.
        this.selectionMode = listViewModel.getLoading();
        this.showCheckboxes = listViewModel.editable;
        this.selectionCallback = new SelectionCallback();
        this.selectionMode.addOnPropertyChangedCallback(this.selectionCallback);
    }

    /**
     * Builds the editor extras from the product and its item, then looks up the item's category in
     * the given list. Without a matching category no destination is chosen and nothing opens.
     */
    private void openEditor(List<Category> categories) {
        Navigator.Destination destination = null;
        Product product = getValue();
        Bundle bundle = new Bundle();
        bundle.putInt("CATEGORY_ID_KEY", product.getItem().getCategoryId());
        bundle.putInt("ITEM_ID_KEY", product.getItem().getId());
        bundle.putInt("ITEM_UI_TYPE_KEY", product.getItem().getUIType());
        bundle.putInt("SAVED_PRODUCT_ID_KEY", product.getId());
        bundle.putBoolean("PRODUCT_FROM_DRAFT", product.getItem().isFromDraft());
        bundle.putInt("EDIT_MODE_KEY", 1);
        Category curCategory = null;
        // Linear search; the first category whose id equals the item's category id wins.
        Iterator it = categories.iterator();
        while (true) {
            if (it.hasNext()) {
                Category it2 = (Category) it.next();
                if (it2.getId() == product.getItem().getCategoryId()) {
                    curCategory = it2;
                    break;
                }
            } else {
                break;
            }
        }
        if (curCategory != null) {
            bundle.putInt("CATEGORY_UI_TYPE_KEY", curCategory.getUIType());
            bundle.putString("CATEGORY_SLUG", curCategory.getSlug());
            bundle.putString("SUBCATEGORY_SLUG", ItemUtils.findSlug(curCategory.getSubCategories(), product.getItem().getSubCategoryId()));
            // The category's UI type picks the editor. For example, a cases product with
            // isFromOrmLite true opens GiftsEditor and any other cases product opens CasesEditor.
            // A UI type not listed here leaves destination null.
            switch (curCategory.getUIType()) {
                case Category.UI_TYPE_ALBUMS:
                    destination = Navigator.Destination.AlbumEditor;
                    break;
                case Category.UI_TYPE_PHOTO_PRINTS:
                case Category.UI_TYPE_PASSPORT_VISA:
                case Category.UI_TYPE_RETRO_PRINTS:
                    if (SubCategory.PHOTO_PRINTS_SUBCATEGORY_UI_TYPE
                            == ItemUtils.findUIType(curCategory.getSubCategories(), product.getItem().getSubCategoryId())) {
                        destination = Navigator.Destination.CanvasEditor;
                        break;
                    } else {
                        destination = Navigator.Destination.PhotoPrintsEditor;
                        break;
                    }
                case Category.UI_TYPE_GIFTS:
                case Category.UI_TYPE_HOME_DECOR:
                    destination = Navigator.Destination.GiftsEditor;
                    break;
                case Category.UI_TYPE_CASES:
                    if (product.isFromOrmLite()) {
                        destination = Navigator.Destination.GiftsEditor;
                        break;
                    } else {
                        destination = Navigator.Destination.CasesEditor;
                        break;
                    }
                case Category.UI_TYPE_CANVAS:
                    destination = Navigator.Destination.CanvasEditor;
                    break;
                case Category.UI_TYPE_APPAREL:
                    destination = Navigator.Destination.GiftsEditor;
                    break;
                case Category.UI_TYPE_METAL_PRINTS:
                    destination = Navigator.Destination.CanvasEditor;
                    break;
                case Category.UI_TYPE_WALL_ART:
                case Category.UI_TYPE_KIDS:
                    destination = Navigator.Destination.GiftsEditor;
                    break;
                default:
                    break;
            }
        }
        // Extras are attached only when a screen was chosen, so an unknown category type opens
        // nothing.
        if (destination != null) {
            destination.setExtras(bundle);
            this.navigator.openScreen(destination);
        }
    }

    @Override
    public HeaderFooterAdapter.ItemDescriptor<Product> copy() {
        return new SavedItemViewModel(this.navigator, this.listViewModel);
    }

    /**
     * Hands the product to the list view model's addProduct, which counts the products and then
     * fetches and shows the saved list again, before notifying position3.
     */
    public void removeSavedItem() {
        this.listViewModel.addProduct(getValue());
        this.position3.notifyChange();
    }

    public void onSelectionChanged(View view) {
        // Sets the list's loading flag before recording this product's checked state; the view
        // must be a CheckBox or the cast fails.
        this.listViewModel.setLoading(true);
        this.listViewModel.setItemSelected(getValue(), ((CheckBox)view).isChecked());
    }

    /**
     * Fetches the categories on the io scheduler and opens the editor on the main thread when the
     * list arrives; on an error nothing opens.
     */
    public void loadCategories() {
        this.listViewModel.getItemRepository().fetchCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Category>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Category> categories) {
                        openEditor(categories);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void setValue(Product item) {
        super.setValue(item);
        this.fullName.set(item.getFullName());
        this.listViewModel.getItemRepository().getCategoriesAndItems()
                .flatMap(container -> rx.Observable.from(container.getItemList()))
                .takeFirst(it -> it.getId() == item.getItem().getId())
                .map(new ApplyItemFunc(this, item))
                .flatMap(it -> getCategories(it))
                .flatMap(rx.Observable::from)
                .filter(category -> category.getId() == item.getItem().getCategoryId())
                .flatMap(category -> rx.Observable.from(category.getSubCategories()))
                .filter(subCategory -> item.getItem().getSubCategoryId() == subCategory.getId() && !subCategory.isCustom())
                .map(subCategory -> subCategory.getName().getLocalizedText())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.categoryName::set, Timber::e);

        // In selection mode the row counts as selected only if the list's selected items hold a
        // product with the same id; outside selection mode it is always unselected.
        if (this.selectionMode != null && this.selectionMode.get().booleanValue()) {
            boolean selected = false;
            Iterator<Product> it = this.listViewModel.getItems().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().getId() == getValue().getId()) {
                    selected = true;
                    break;
                }
            }
            this.isSelected.set(Boolean.valueOf(selected));
            return;
        }
        this.isSelected.set(Boolean.valueOf(false));
    }

    /**
     * Called through ApplyItemFunc in setValue's chain; it runs before observeOn, so previewUrl is
     * not set on the main thread by that chain.
     */
    public Item applyItem(Product receiver, Item it) {
        setItemPreview(receiver, it);
        return it;
    }
}
