/*
 * Preview and purchase view model for case-style and gift products, backed by the same
 * AlbumFillPresenter session the editor uses. setItem derives the aspect ratio, pages, draft flag
 * and colour, and picks the preview shape, icon and flip hint from the item's UI type. onLoad
 * refreshes pages, rotation and ratio from the session. reload either adds a draft to the cart
 * with a preview or opens the gallery with photo limits drawn from the item. The pageChanged and
 * layoutChanged fields carry no value: onHidden and onShown only fire them as events for the
 * preview fragment.
 */
package com.garrorix.garrorix.editor.gallery;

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

public class CasesProductViewModel extends ProductEditViewModel {

    /**
     * Filled from the editor session here and also republished by CasesEditorViewModel after theme
     * and gallery changes.
     */
    public final ObservableField<List<AlbumPage>> pages = new ObservableField<>();

    public final ObservableField<Float> ratio = new ObservableField<>();

    /**
     * Stays None until setItem runs updateUiForProductType.
     */
    public final ObservableField<ProductShape> productShape = new ObservableField<>(ProductShape.None);

    /**
     * Stays 0 unless the UI type is 74, 75 or 76.
     */
    public final ObservableField<Integer> iconResId = new ObservableField<>(0);

    public final ObservableField<String> colorName = new ObservableField<>();

    /**
     * Never given a value; only notifyChange is called, as a refresh event for the preview.
     */
    public final ObservableField pageChanged = new ObservableField<>();

    public final ObservableField layoutChanged = new ObservableField<>();

    /**
     * True until the first onHidden, so onLoad triggers the initial preview refresh only once.
     */
    private boolean firstLoad = true;

    /**
     * Same presenter as the base class's editor state, kept typed for template lookups.
     */
    private final AlbumFillPresenter pageSession;


    @Inject
    public CasesProductViewModel(Context context,
                         RxPermissions permissionsRequester,
                         Navigator navigator, Bundle arguments,
                         CatalogRepository catalogRepository,
                         AlbumFillPresenter productEditorState,
                                 CartLocalDataSource cartLocalDataSource, ProductRepositoryImpl productStore,

                                 PhotoFileManager fileManager,
                                 PriceFormatter priceFormatter, AnalyticsManager analyticsManager) {
        super(context,  permissionsRequester, navigator, arguments, catalogRepository, cartLocalDataSource, productStore, productEditorState, fileManager, priceFormatter, analyticsManager);
        pageSession = productEditorState;
    }

    /**
     * Keychains, bag tags and door hangers need 2 photos, UI types 115 and 116 need the item's max
     * photo size, and special UI types need 5. Otherwise the largest item count over all template
     * configurations is used, so templates with 1 and 3 items give 3, and no templates give 0.
     */
    private int getRequiredPhotoCount() {
        int photoCount = 0;
        if (item.isKeychain() || item.isBagTag() || item.isDoorHanger()) {
            photoCount = 2;
        } else if (item.getUIType() == 115 || item.getUIType() == 116) {
            photoCount = item.getMaxPhotoSize();
        } else if (ItemUtils.hasSpecialUIType(item)) {
            photoCount = 5;
        } else {
            for(TemplateConfiguration configuration: pageSession.getTemplateConfigurations()) {
                photoCount = Math.max(photoCount, configuration.getItemCount());
            }
        }

        return photoCount;
    }

    // Picks the preview shape, icon and flip hint from the item's UI type
    private void updateUiForProductType() {
        // Reset first so only the branches below that want selection turn it back on.
        isSelected.set(false);
        int uiType = item.getUIType();
        // Branches are tested top to bottom and the first match wins. The special UI type check
        // sits after the explicit codes, so a code listed earlier keeps its earlier shape.
        if (uiType == 52 || uiType == 50) {
            productShape.set(ProductShape.Circle);
        } else if (uiType == 118) {
            productShape.set(ProductShape.HeartCoaster);
        } else if (uiType >= 74 && uiType <= 76) {
            productShape.set(ProductShape.Rect);
            switch (uiType) {
                case 74: {
                    iconResId.set(R.drawable.im_puzzle_60);
                    break;
                }
                case 75: {
                    iconResId.set(R.drawable.im_puzzle_221);
                    break;
                }
                case 76: {
                    iconResId.set(R.drawable.im_puzzle_25);
                    break;
                }
            }
        } else if ((uiType >= 45 && uiType <= 47) || (uiType >= 65 && uiType <= 70)) {
            productShape.set(ProductShape.Mug);
            isSelected.set(true);
            description.set(context.getString(R.string.gifts_mugs_flip_hint));
        } else if (uiType == 206) {
            // Magic mug and pillow types also turn isVisible on; no branch turns it off here.
            isVisible.set(true);
            isSelected.set(true);
            description.set(context.getString(R.string.gifts_mugs_flip_hint));
            productShape.set(ProductShape.MagicMugBirthDay);
        } else if (uiType == 210 || uiType == 211) {
            isVisible.set(true);
            isSelected.set(true);
            description.set(context.getString(R.string.gifts_mugs_flip_hint));
            productShape.set(ProductShape.MagicMugLove);
        } else if (uiType >= 207 && uiType <= 209) {
            isVisible.set(true);
            productShape.set(ProductShape.MagicPillow);
        } else if (uiType == 117) {
            productShape.set(ProductShape.Bottle);
            isSelected.set(true);
            description.set(context.getString(R.string.gifts_mugs_flip_hint));
        } else if (uiType == 112 || uiType == 113 || uiType == 157 || uiType == 158) {
            productShape.set(ProductShape.Bag);
        } else if (uiType == 87 || (uiType >= 55 && uiType <= 59)) {
            productShape.set(ProductShape.Pillow);
        } else if (uiType == 60) {
            productShape.set(ProductShape.Plaque);
        } else if(uiType == 135) {
            productShape.set(ProductShape.DesktopClock);
        } else if (uiType == 93) {
            productShape.set(ProductShape.RoundNecklace);
        } else if (uiType == 94) {
            productShape.set(ProductShape.SquareNecklace);
        } else if ((uiType >= 18 && uiType <= 26) || (uiType >= 71 && uiType <= 72)
                || (uiType >= 77 && uiType <= 80) || (uiType >= 95 && uiType <= 102)
                || (uiType >= 105 && uiType <= 108) || (uiType >= 148 && uiType <= 150)
                || (uiType >= 180 && uiType <= 187) || (uiType >= 189 && uiType <= 191)
                || (uiType >= 221 && uiType <= 226)) {
            productShape.set(ProductShape.Cases);
        } else if (uiType == 103) {
            productShape.set(ProductShape.Magnet);
        } else if (uiType >= 176 && uiType <= 178) {
            productShape.set(ProductShape.BagTag);
            isSelected.set(true);
            description.set(context.getString(R.string.gifts_keychain_flip_hint));
        } else if (uiType == 104 || uiType == 136 || uiType == 137) {
            productShape.set(ProductShape.Keychain);
            isSelected.set(true);
            description.set(context.getString(R.string.gifts_keychain_flip_hint));
        } else if (ItemUtils.hasSpecialUIType(item)) {
            productShape.set(ProductShape.CharmBracelet);
        } else if (uiType == 179) {
            isSelected.set(true);
            productShape.set(ProductShape.DoorHanger);
        } else if(uiType == 139) {
            productShape.set(ProductShape.CornersRect);
        } else if (uiType == 114 || uiType == 115 || uiType == 116) {
            productShape.set(ProductShape.PhotoFrame);
        } else if ((uiType >= 119 && uiType <= 126) || uiType == 133 || uiType == 134
                || (uiType >= 172 && uiType <= 175)) {
            productShape.set(ProductShape.TShirt);
        } else if (uiType == 171 || uiType == 170){
            productShape.set(ProductShape.Fleece);
        }
        else {
            // Unmatched types fall back to the same shape as type 139.
            productShape.set(ProductShape.CornersRect);
        }

    }

    private void openGallery() {
        Bundle extras = new Bundle();
        // For types 115 and 116 the minimum equals the maximum, so a max photo size of 4 demands
        // exactly 4 photos. All other items need at least 1.
        int maxPhotoCount = getRequiredPhotoCount();
        extras.putInt("MIN_PHOTOS_COUNT_KEY", (item.getUIType() == 115 || item.getUIType() == 116) ? maxPhotoCount : 1);
        extras.putInt("MAX_PHOTOS_COUNT_KEY", maxPhotoCount);
        // The arrange action is added only for items whose count came from the template
        // configurations.
        if (!item.isKeychain() && !item.isBagTag() && !item.isDoorHanger() && !ItemUtils.hasSpecialUIType(item) && !(item.getUIType() == 115 || item.getUIType() == 116)) {
            extras.putInt("ARRANGE_PHOTOS_ACTION_KEY", 1);
        }

        extras.putBoolean("SHOW_PHOTOS_TO_SELECT_RANGE_KEY", true);

        // Extras are attached to the destination before the screen is opened.
        Navigator.Destination gallery = Navigator.Destination.Gallery;
        gallery.setExtras(extras);
        navigator.openScreen(gallery);
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);

        // A draft needs an editor state whose first page exists and already holds at least one
        // photo.
        isDraft.set(getEditorState() != null && getEditorState().getPage(0) != null
                && getEditorState().getPage(0).countPhotos() > 0);

        pages.set(getEditorState().getPages());
        // Forces a rebind even when the session returns the same list object.
        pages.notifyChange();

        // The portrait flag from the session drives rotatable, which the page items read when
        // computing zoom.
        rotatable.set(getEditorState().isPortrait());
        ratio.set(computeAspectRatio(item));
        updateVariationSelection();
        // onHidden clears firstLoad and fires pageChanged, so only the first load refreshes the
        // preview this way.
        if (firstLoad) {
            onHidden();
        }

    }

    @Override
    public void onShown() {
        // The preview fragment stops its preview widget in response.
        layoutChanged.notifyChange();
    }

    @Override
    public void onHidden() {
        firstLoad = false;
        pageChanged.notifyChange();
    }

    @Override
    public AlbumFillPresenter getEditorState() {
        // The cast holds because the base class received the AlbumFillPresenter passed to this
        // constructor.
        return (AlbumFillPresenter) super.getEditorState();
    }

    @Override
    protected void onItemAdded() {
        // After an item is added, the user is taken to the cart.
        goToCart();
    }

    @Override
    public void reload() {
        // A draft goes straight to the cart with a null argument; otherwise the gallery opens to
        // pick photos.
        if (isDraft.get()) {
            addToCartWithPreview(null);
        } else {
            openGallery();
        }
    }

    @Override
    protected void setItem(Item item) {
        super.setItem(item);
        // The ratio is computed from the parameter, while updateUiForProductType reads the
        // inherited item field.
        ratio.set(computeAspectRatio(item));
        pages.set(getEditorState().getPages());
        isDraft.set(getEditorState().getPage(0).countPhotos() > 0);
        colorName.set(item.getColor());
        updateUiForProductType();
        // Marks the view model busy after all item-derived fields are set.
        isBusy.set(true);
    }

}
