/*
 * Holds the editor state for gift products: observable fields the preview layouts bind to, and
 * logic that maps an item's UI type code to a preview shape, a flip hint and photo limits. setItem
 * fills in the ratio, pages, draft flag and colour, then calls applyProductType. onLoad refreshes
 * the same page data from the AlbumFillPresenter editor state and, on its first run, calls
 * onHidden. onShown and onHidden only fire notifyChange on frontSideState and backSideState, which
 * the preview fragment listens to. reload either adds the draft to the cart or opens the gallery
 * with the limits from getMaxPhotoCount.
 */
package com.garrorix.garrorix.editor.product2;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.ItemUtils;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.PhotoFileManager;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.account.repository.CartLocalDataSource;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.editor.ProductEditViewModel;
import com.garrorix.garrorix.editor.album.fill.AlbumFillPresenter;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.garrorix.garrorix.ui.widget.preview.ProductShape;

import java.util.List;

import javax.inject.Inject;

public class ProductEditorViewModel extends ProductEditViewModel {

    /**
     * ObservableField.set notifies only when the reference changes, which is why onLoad also calls
     * notifyChange after setting the same page list again.
     */
    public final ObservableField<List<AlbumPage>> albumPages = new ObservableField<>();
    public final ObservableField<Float> ratio = new ObservableField<>();
    /**
     * Stays None until applyProductType picks a shape.
     */
    public final ObservableField<ProductShape> previewShape = new ObservableField<>(ProductShape.None);
    /**
     * Starts at 0, which is not a valid resource id; only codes 74 to 76 in applyProductType set a
     * drawable.
     */
    public final ObservableField<Integer> drawableRes = new ObservableField<>(0);
    public final ObservableField<String> color = new ObservableField<>();
    /**
     * The same instance is handed to super; this class keeps its own reference to read template
     * configurations in getMaxPhotoCount.
     */
    private final AlbumFillPresenter productEditorState;
    /**
     * These two fields never receive a value here; they serve only as signals through
     * notifyChange.
     */
    public final ObservableField backSideState = new ObservableField<>();
    public final ObservableField frontSideState = new ObservableField<>();
    /**
     * Stays true until onHidden first runs, so onLoad calls onHidden only if nothing has called it
     * yet.
     */
    private boolean needsInit = true;

    @Inject
    public ProductEditorViewModel(Context context,
                                  RxPermissions permissionsRequester,
                                  Navigator navigator,
                                  Bundle arguments,
                                  CatalogRepository catalogRepository,
                                  AlbumFillPresenter productEditorState,
                                  CartLocalDataSource cartLocalDataSource,
                                  ProductRepositoryImpl productRepository,
                                  PhotoFileManager fileManager,
                                  PriceFormatter priceFormatter,
                                  AnalyticsManager analyticsManager) {
        // super takes the parameters in its own order, with productEditorState after
        // cartLocalDataSource and productRepository, not in this constructor's order.
        super(context, permissionsRequester, navigator, arguments, catalogRepository,
                cartLocalDataSource, productRepository, productEditorState, fileManager, priceFormatter, analyticsManager);
        this.productEditorState = productEditorState;
    }

    /**
     * Branch order matters: keychain, bag tag and door hanger get 2 photos before the code checks
     * run. Codes 115 and 116 use the item's own maximum, and a special UI type gets 5. Everything
     * else takes the largest item count among the template configurations, so templates with 3 and
     * 4 items give 4, and no templates give 0.
     */
    private int getMaxPhotoCount() {
        int count;
        if (item.isKeychain() || item.isBagTag() || item.isDoorHanger()) {
            count = 2;
        } else if (item.getUIType() == 115 || item.getUIType() == 116) {
            count = item.getMaxPhotoSize();
        } else if (ItemUtils.hasSpecialUIType(item)) {
            count = 5;
        } else {
            count = 0;
            for (TemplateConfiguration configuration : productEditorState.getTemplateConfigurations()) {
                count = Math.max(count, configuration.getItemCount());
            }
        }
        return count;
    }

    // Picks the preview shape and flip hint from the item's UI type code
    private void applyProductType() {
        // Reset first because only some branches set it back to true; isVisible and description
        // keep their earlier values in branches that do not set them.
        isSelected.set(false);
        int uiType = item.getUIType();

        // The first matching branch wins, so a code that matches several tests gets the shape of
        // the earliest one.
        if (uiType == 52 || uiType == 50) {
            previewShape.set(ProductShape.Circle);
        } else if (uiType == 118) {
            previewShape.set(ProductShape.HeartCoaster);
        } else if (uiType >= 74 && uiType <= 76) {
            previewShape.set(ProductShape.Rect);
            switch (uiType) {
                case 74:
                    drawableRes.set(R.drawable.im_puzzle_60);
                    break;
                case 75:
                    drawableRes.set(R.drawable.im_puzzle_221);
                    break;
                case 76:
                    drawableRes.set(R.drawable.im_puzzle_25);
                    break;
            }
        } else if (uiType >= 45 && uiType <= 47
                || uiType >= 65 && uiType <= 70) {
            previewShape.set(ProductShape.Mug);
            isSelected.set(true);
            description.set(context.getString(R.string.gifts_mugs_flip_hint));
        } else if (uiType == 206) {
            isVisible.set(true);
            isSelected.set(true);
            description.set(context.getString(R.string.gifts_mugs_flip_hint));
            previewShape.set(ProductShape.MagicMugBirthDay);
        } else if (uiType == 210 || uiType == 211) {
            isVisible.set(true);
            isSelected.set(true);
            description.set(context.getString(R.string.gifts_mugs_flip_hint));
            previewShape.set(ProductShape.MagicMugLove);
        } else if (uiType >= 207 && uiType <= 209) {
            isVisible.set(true);
            previewShape.set(ProductShape.MagicPillow);
        } else if (uiType == 117) {
            previewShape.set(ProductShape.Bottle);
            isSelected.set(true);
            description.set(context.getString(R.string.gifts_mugs_flip_hint));
        } else if (uiType == 112 || uiType == 113 ||
                uiType == 157 || uiType == 158) {
            previewShape.set(ProductShape.Bag);
        } else if (uiType == 87
                || uiType >= 55 && uiType <= 59) {
            previewShape.set(ProductShape.Pillow);
        } else if (uiType == 60) {
            previewShape.set(ProductShape.Plaque);
        } else if (uiType == 135) {
            previewShape.set(ProductShape.DesktopClock);
        } else if (uiType == 93) {
            previewShape.set(ProductShape.RoundNecklace);
        } else if (uiType == 94) {
            previewShape.set(ProductShape.SquareNecklace);
        } else if (uiType >= 18 && uiType <= 26
                || uiType >= 71 && uiType <= 72
                || uiType >= 77 && uiType <= 80
                || uiType >= 95 && uiType <= 102
                || uiType >= 105 && uiType <= 108
                || uiType >= 148 && uiType <= 150
                || uiType >= 180 && uiType <= 187
                || uiType >= 189 && uiType <= 191
                || uiType >= 221 && uiType <= 226) {
            previewShape.set(ProductShape.Cases);
        } else if (uiType == 103) {
            previewShape.set(ProductShape.Magnet);
        } else if (uiType >= 176 && uiType <= 178) {
            previewShape.set(ProductShape.BagTag);
            isSelected.set(true);
            description.set(context.getString(R.string.gifts_keychain_flip_hint));
        } else if (uiType == 104 || uiType == 136 ||
                uiType == 137) {
            previewShape.set(ProductShape.Keychain);
            isSelected.set(true);
            description.set(context.getString(R.string.gifts_keychain_flip_hint));
        } else if (ItemUtils.hasSpecialUIType(item)) {
            previewShape.set(ProductShape.CharmBracelet);
        } else if (uiType == 179) {
            isSelected.set(true);
            previewShape.set(ProductShape.DoorHanger);
        } else if (uiType == 139) {
            previewShape.set(ProductShape.CornersRect);
        } else if (uiType == 114 || uiType == 115 || uiType == 116) {
            previewShape.set(ProductShape.PhotoFrame);
        } else if (uiType >= 119 && uiType <= 126
                || uiType == 133 || uiType == 134
                || uiType >= 172 && uiType <= 175) {
            previewShape.set(ProductShape.TShirt);
        } else if (uiType == 171 || uiType == 170) {
            previewShape.set(ProductShape.Fleece);
        } else {
            previewShape.set(ProductShape.CornersRect);
        }
    }

    /**
     * Example: code 115 with a maximum photo size of 4 gives a minimum and maximum of 4 and no
     * arrange action. An ordinary item whose largest template holds 3 gives a minimum of 1, a
     * maximum of 3 and ARRANGE_PHOTOS_ACTION_KEY set to 1.
     */
    private void openGallery() {
        Bundle args = new Bundle();
        int photoCount = getMaxPhotoCount();
        args.putInt("MIN_PHOTOS_COUNT_KEY", item.getUIType() == 115 || item.getUIType() == 116 ? photoCount : 1);
        args.putInt("MAX_PHOTOS_COUNT_KEY", photoCount);
        if (!(item.isKeychain() || item.isBagTag() || item.isDoorHanger() || ItemUtils.hasSpecialUIType(item)
                || item.getUIType() == 115 || item.getUIType() == 116)) {
            args.putInt("ARRANGE_PHOTOS_ACTION_KEY", 1);
        }
        args.putBoolean("SHOW_PHOTOS_TO_SELECT_RANGE_KEY", true);
        // Extras are set on the shared Gallery destination before it is opened, so they must be in
        // place before openScreen.
        Navigator.Destination.Gallery.setExtras(args);
        navigator.openScreen(Navigator.Destination.Gallery);

    }

    @Override
    public void onLoad(Bundle args) {
        super.onLoad(args);
        // isDraft is true only when the first page exists and holds at least one photo.
        isDraft.set(getEditorState() != null && getEditorState().getPage(0) != null && getEditorState().getPage(0).countPhotos() > 0);
        // notifyChange follows because the presenter may return the same list instance, which set
        // alone would not report.
        albumPages.set(getEditorState().getPages());
        albumPages.notifyChange();
        rotatable.set(getEditorState().isPortrait());
        ratio.set(computeAspectRatio(item));

        updateVariationSelection();

        // Runs onHidden once, so the fragment's backSideState callback refreshes the preview after
        // the first load.
        if (needsInit) {
            onHidden();
        }
    }

    @Override
    public void onShown() {
        // The preview fragment stops its preview widget when this field changes.
        frontSideState.notifyChange();
    }

    @Override
    public void onHidden() {
        // Cleared before notifying, so that later onLoad calls skip their own call to onHidden.
        this.needsInit = false;
        backSideState.notifyChange();
    }

    @Override
    public AlbumFillPresenter getEditorState() {
        // The cast holds because the constructor passes an AlbumFillPresenter to super as the
        // editor state.
        return (AlbumFillPresenter) super.getEditorState();
    }

    @Override
    protected void onItemAdded() {
        goToCart();
    }

    @Override
    public void reload() {
        // A draft, meaning page 0 has photos, goes straight to the cart with a null preview;
        // otherwise the user picks photos first.
        if (isDraft.get()) {
            addToCartWithPreview(null);
        } else {
            openGallery();
        }
    }

    @Override
    protected void setItem(Item item) {
        super.setItem(item);

        ratio.set(computeAspectRatio(item));
        albumPages.set(getEditorState().getPages());
        // Here the draft flag reads page 0 directly, the same rule onLoad applies.
        isDraft.set(getEditorState().getPage(0).countPhotos() > 0);

        color.set(item.getColor());
        // Runs after the colour is set and decides the shape, drawable, hint and the selection and
        // visibility flags.
        applyProductType();

        isBusy.set(true);
    }

}
