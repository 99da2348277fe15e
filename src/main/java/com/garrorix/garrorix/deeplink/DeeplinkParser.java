/*
 * Turns an incoming deep link into a navigation Destination by looking up categories,
 * subcategories and items in the lists held by a CategoriesAndItemsContainer. getDestination is
 * the single public method: links whose text contains the app scheme go through parseAppUri, and
 * the rest go through parseWebUri. Both reduce the host and path to slugs or numeric ids, resolve
 * them with the find* helpers, and hand the matches to screenForCategoryClick or screenForItem,
 * which attach a Bundle of ids to the Destination. Web links whose path holds an account word are
 * routed by parseAccountPath, using login state and cart update time. Links that match nothing end
 * at Destination.Home.
 */
package com.garrorix.garrorix.deeplink;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garrorix.garrorix.navigation.Navigator.Destination;
import com.garrorix.garrorix.util.CharRemover;
import com.garrorix.garrorix.util.ItemUtils;
import com.garrorix.garrorix.util.Pair;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.data.manager.CartManager;
import com.garrorix.garrorix.data.model.common.CategoriesAndItemsContainer;
import com.garrorix.garrorix.data.model.common.Category;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.SubCategory;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import timber.log.Timber;

public class DeeplinkParser {

    /**
     * Link to parse; when it is null, getDestination returns Home without parsing.
     */
    private final Uri uri;

    /**
     * Source of the category and item lists searched by every lookup; when it is null,
     * getDestination also returns Home.
     */
    private final CategoriesAndItemsContainer categories;

    /**
     * Read only for login state, when routing checkout, orders and notifications links.
     */
    private final AccountRepository userSession;

    /**
     * A last update time above zero is one of the two conditions for sending checkout links to
     * Checkout.
     */
    private final CartManager cartManager;

    public DeeplinkParser(Uri data, CategoriesAndItemsContainer categories, AccountRepository userSession, CartManager cartManager) {
        Timber.d("data = %s", data);
        this.uri = data;
        this.categories = categories;
        this.userSession = userSession;
        this.cartManager = cartManager;
    }

    /**
     * Linear scan that returns the first category whose id equals id, or null when none does.
     */
    private Category findCategoryById(List<Category> list, int id) {
        for (Category cat : list) {
            if (cat.getId() == id) {
                return cat;
            }
        }

        return null;
    }

    /**
     * Applies CharRemover.removeChars with '-' and '_' to both the link slug and each stored slug,
     * then compares the results case-insensitively; the first match wins, and null means no
     * category matched.
     */
    private Category findCategoryBySlug(List<Category> list, String slug) {
        slug = CharRemover.removeChars(slug, '-', '_');

        for (Category category : list) {
            String currentSlug = category.getSlug();
            currentSlug = CharRemover.removeChars(currentSlug, '-', '_');
            if (StringUtils.equalsIgnoreCase(slug, currentSlug)) {
                return category;
            }
        }

        return null;
    }

    /**
     * Returns null both when id is not a parseable int (null, letters, beyond int range) and when
     * no item has that id. For example, "123-frame" fails parsing and yields null, which the web
     * parser uses to decide to split the segment on '-'.
     */
    private Item findItemById(List<Item> items, String id) {
        int searchId = 0;

        try {
            searchId = Integer.valueOf(id);
            Timber.d("findItemById searchId = %d", searchId);
        } catch (Exception e) {
            return null;
        }

        for (Item item : items) {
            if (item.getId() == searchId) {
                return item;
            }
        }

        return null;
    }

    /**
     * Case-insensitive whole-slug match without the '-' and '_' removal that findCategoryBySlug
     * does; the first hit wins.
     */
    private Item findItemBySlug(List<Item> items, String slug) {
        for (Item item : items) {
            if (StringUtils.equalsIgnoreCase(item.getSlug(), slug)) {
                return item;
            }
        }

        return null;
    }

    /**
     * A null list or no match gives null. The comparison is exact and case-sensitive, so a null
     * slug never matches, and the '_' form built by the web parser must equal the stored slug as
     * it is.
     */
    private SubCategory findSubCategoryBySlug(List<SubCategory> subCategories, String slug) {
        if (subCategories != null) {
            for (SubCategory item : subCategories) {
                if (item.getSlug() != null && item.getSlug().equals(slug)) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Returns Checkout only when the user is logged in and the cart has a last update time above
     * 0; otherwise Cart. For example, a logged-out user opening a checkout link lands on Cart.
     */
    private Destination resolveCheckoutScreen() {
        return userSession.isLoggedIn() && cartManager.getLastUpdateTime() > 0
                ? Destination.Checkout
                : Destination.Cart;
    }

    /**
     * Plain substring tests on the whole path, so "/my-orders/42" counts too. "profile" qualifies
     * here, but parseAccountPath has no branch for it and returns Home.
     */
    private boolean isAccountPath(String path) {
        return path.contains("cart")
                || path.contains("profile")
                || path.contains("saved")
                || path.contains("orders")
                || path.contains("notifications")
                || path.contains("checkout");
    }

    /**
     * Albums categories open the subcategory list with just the category id, and retro prints
     * categories stay at Home. Every other UI type opens the item list with the category id, the
     * subcategory id (-1 when no subcategory was matched), whether the category has subcategories,
     * and its UI type.
     */
    private Destination screenForCategoryClick(Category category, SubCategory clickedSubCategory) {
        Timber.d("onCategoryClick %s", category);
        Destination destination = Destination.Home;
        if (category.getUIType() == Category.UI_TYPE_ALBUMS) {
            Bundle bConfigCategory;
            bConfigCategory = new Bundle();
            bConfigCategory.putInt("CATEGORY_ID_KEY", category.getId());

            destination = Destination.SubCategoriesList;
            destination.setExtras(bConfigCategory);
        } else if (category.getUIType() != Category.UI_TYPE_RETRO_PRINTS) {
            Bundle bConfigItemList = new Bundle();

            bConfigItemList.putInt("CATEGORY_ID_KEY", category.getId());
            bConfigItemList.putInt("SUBCATEGORY_ID_KEY", clickedSubCategory == null ? -1 : clickedSubCategory.getId());
            bConfigItemList.putBoolean("HAS_SUBCATEGORIES_KEY", category.hasSubcategories());
            bConfigItemList.putInt("SUBCATEGORY_ID_KEY", clickedSubCategory != null ? clickedSubCategory.getId() : -1);
            bConfigItemList.putInt("CATEGORY_UI_TYPE", category.getUIType());

            destination = Destination.ItemList;
            destination.setExtras(bConfigItemList);
        }

        return destination;
    }

    /**
     * Builds the product screen arguments from the item itself (its category, subcategory and id)
     * plus the given category's UI type. The subcategory slug is looked up among that category's
     * subcategories by the item's subcategory id, and the saved product id is 0 on this path.
     */
    private Destination screenForItem(Item itemClicked, Category category) {
        Bundle bConfig;

        bConfig = new Bundle();
        bConfig.putInt("CATEGORY_ID_KEY", itemClicked.getCategoryId());
        bConfig.putInt("CATEGORY_UI_TYPE_KEY", category.getUIType());
        bConfig.putInt("ITEM_UI_TYPE_KEY", itemClicked.getUIType());
        bConfig.putInt("SUBCATEGORY_ID", itemClicked.getSubCategoryId());
        bConfig.putInt("ITEM_ID_KEY", itemClicked.getId());
        bConfig.putInt("SAVED_PRODUCT_ID_KEY", 0);
        String slug = ItemUtils.findSlug(category.getSubCategories(), itemClicked.getSubCategoryId());
        bConfig.putString("SUBCATEGORY_SLUG", slug);
        Destination destination = Destination.Product;
        destination.setExtras(bConfig);

        return destination;
    }

    /**
     * First tries the whole segment as a category slug. Failing that, and only if it contains '-',
     * the text before the first '-' is the category slug and the text between the first and second
     * '-' is the subcategory slug: "prints-frames-large" gives category "prints" and subcategory
     * "frames". The pair itself is never null, but either member can be.
     */
    @NonNull
    private Pair<Category, SubCategory> findCategoryAndSubCategory(String slugOrId) {
        Category categoryObject;
        SubCategory subCategory = null;
        categoryObject = findCategoryBySlug(categories.getCategoryList(), slugOrId);
        if (categoryObject == null && slugOrId.contains("-")) {
            String[] categorySubcategory = slugOrId.split("-");

            categoryObject = findCategoryBySlug(categories.getCategoryList(), categorySubcategory[0]);
            if (categoryObject != null) {
                subCategory = findSubCategoryBySlug(categoryObject.getSubCategories(), categorySubcategory[1]);
            }
        }
        return new Pair<>(categoryObject, subCategory);
    }

    private Destination parseAppUri() {
        Destination destination = Destination.Home;

        final String host = uri.getHost();
        final String path = uri.getPath();
        if (path != null) {
            // Drops the leading slash so that element 0 of the split is the first real segment:
            // "/123/x" becomes "123/x".
            final String clearedHostPath = path.replaceFirst("/", "");
            if (host.contains("product")) {
                final String itemIdString = clearedHostPath.split("/")[0];
                final Item itemObject = findItemById(categories.getItemList(), itemIdString);
                if (itemObject != null) {
                    final Category categoryObject = findCategoryById(categories.getCategoryList(), itemObject.getCategoryId());
                    if (categoryObject != null) {
                        return screenForItem(itemObject, categoryObject);
                    }
                }
            } else {
                // The greedy pattern removes everything up to and including the last "/category/",
                // so "en/category/prints" becomes "prints". "category/prints" has no slash before
                // the marker and stays unchanged.
                final String categoryWithoutSecure = clearedHostPath.replaceAll("/*.*/category/", "");
                if (categoryWithoutSecure.isEmpty()) {
                    return parseCategoryOnly(host);
                } else {
                    final String hostAndPath = StringUtils.strip(uri.getHost() + uri.getPath(), "/");
                    final String[] pathBySlashes = hostAndPath.split("/");
                    if (pathBySlashes.length == 2) {
                        return parseCategoryAndItem(host, categoryWithoutSecure);
                    } else {
                        final String[] hostPathSlashes = categoryWithoutSecure.split("/");
                        if (hostPathSlashes.length == 1) {
                            return parseCategoryOnly(hostPathSlashes[0]);
                        }
                        return parseCategoryAndItem(hostPathSlashes[0], hostPathSlashes[1]);
                    }
                }
            }
        }

        return destination;
    }

    /**
     * Handles every non-app link by substring tests on the path in this order: account words, then
     * "product", then "category", then a guess from the last segment. The order matters, since
     * "/product/saved-frame" is caught by the account check and opens SavedItems.
     */
    private Destination parseWebUri() {
        Destination destination = Destination.Home;

        String path = uri.getPath();
        if (path != null) {

            if (isAccountPath(path)) {
                return parseAccountPath(path);
            }

            if (path.contains("product")) {
                // Strips everything through "/product" plus any run of slashes and 'v's before the
                // next slash: "/shop/product/v/123/frame" becomes "123/frame", whose first
                // segment, 123, is the item id.
                final String pattern = "/*.*/product/*v*/";
                String itemIdPathArray = path.replaceAll(pattern, "");
                itemIdPathArray = itemIdPathArray.split("/")[0];
                final Item itemObject = findItemById(categories.getItemList(), itemIdPathArray);
                if (itemObject == null) {
                    return destination;
                }

                Category categoryObject = findCategoryById(categories.getCategoryList(), itemObject.getCategoryId());
                if (categoryObject == null) {
                    return destination;
                }

                return screenForItem(itemObject, categoryObject);
            } else if (path.contains("category")) {
                // Same greedy strip as the app parser: "/en/category/prints/frames-large" becomes
                // "prints/frames-large". Each slug then has '-' turned into '_', giving "prints"
                // and "frames_large".
                final String pattern = "/*.*/category/";
                path = path.replaceAll(pattern, "");
                String categorySlug = null;
                String subCategorySlug = null;
                if (path.contains("/")) {
                    String[] dataArray = path.split("/");
                    categorySlug = dataArray[0].replace("-", "_");
                    subCategorySlug = dataArray.length > 1 ? dataArray[1].replace("-", "_") : null;
                } else {
                    categorySlug = path.replace("-", "_");
                }

                Category categoryObject = findCategoryBySlug(categories.getCategoryList(), categorySlug);
                // A subcategory is only searched inside a matched category, so with no category
                // match the link goes Home even if the subcategory slug exists.
                SubCategory subcategoryObject = categoryObject != null
                        ? findSubCategoryBySlug(categoryObject.getSubCategories(), subCategorySlug) : null;


                return categoryObject != null ? screenForCategoryClick(categoryObject, subcategoryObject) : destination;
            } else {
                // Fallback for paths without a marker word. Trailing slashes are stripped, so
                // "/shop/prints-frames/" still ends in "prints-frames", which is tried as
                // category-subcategory.
                final String hostAndPath = StringUtils.strip(path, "/");
                final String[] pathBySlashes = hostAndPath.split("/"); // Split by slashes
                Timber.d("parseDeeplinkFromSite path = %s", path);
                Timber.d("parseDeeplinkFromSite datas = %s", Arrays.toString(pathBySlashes));
                final String slugOrId = pathBySlashes[pathBySlashes.length - 1];
                final Pair<Category, SubCategory> typePair = findCategoryAndSubCategory(slugOrId);
                if (typePair.first() != null) {
                    return screenForCategoryClick(typePair.first(), typePair.second());
                } else {
                    final Item itemObject;
                    // An item is guessed only when there are at least two segments, the last one
                    // is not itself a known item id, and it contains '-'. "/shop/123-frame" splits
                    // into id "123" and slug "frame"; a slug match is preferred over the id match,
                    // and the item's own category id picks the category.
                    if (pathBySlashes.length > 1 && findItemById(categories.getItemList(), slugOrId) == null && slugOrId.contains("-")) {
                        String[] itemStrings = slugOrId.split("-");
                        Timber.d("parseDeeplinkFromSite itemStrings = %s", Arrays.toString(itemStrings));
                        itemObject = findItemById(categories.getItemList(), itemStrings[0]);
                        Item itemBySlug = findItemBySlug(categories.getItemList(), itemStrings[1]);
                        final Item resultItem = itemBySlug != null ? itemBySlug : itemObject;
                        Timber.d("itemObject = %s", resultItem);
                        if (resultItem != null) {
                            final Category categoryObject = findCategoryById(categories.getCategoryList(), resultItem.getCategoryId());
                            if (categoryObject != null) {
                                return screenForItem(resultItem, categoryObject);
                            }
                        }
                    }
                }
            }
        }

        return destination;
    }

    /**
     * The host part is category-subcategory split at '-' ("prints-frames" gives "prints" and
     * "frames"), and hostPath decides the screen. If hostPath contains '-', the text before the
     * first '-' is the item id ("123-blue-frame" gives 123); if it is all digits, it is the id
     * itself; otherwise the category screen is shown. Item screens use the item's own category,
     * not the host's, and an unknown item or category gives Home.
     */
    private Destination parseCategoryAndItem(String host, String hostPath) {
        final String categorySlugOrId;
        String subcategorySlugOrId = null;
        if (host.contains("-")) {
            final String[] categorySubcategory = host.split("-");
            categorySlugOrId = categorySubcategory[0];
            subcategorySlugOrId = categorySubcategory[1];
        } else {
            categorySlugOrId = host;
        }
        final Category categoryObject = findCategoryBySlug(categories.getCategoryList(), categorySlugOrId);
        SubCategory subcategoryObject = categoryObject != null
                ? findSubCategoryBySlug(categoryObject.getSubCategories(), subcategorySlugOrId) : null;
        if (hostPath.contains("-")) {
            final String itemIdPathArray = hostPath.split("-")[0];
            final Item itemObject = findItemById(categories.getItemList(), itemIdPathArray);
            if (itemObject == null) {
                return Destination.Home;
            }
            Category itemCategory = findCategoryById(categories.getCategoryList(), itemObject.getCategoryId());
            if (itemCategory == null) {
                return Destination.Home;
            }
            return screenForItem(itemObject, itemCategory);
        } else if (TextUtils.isDigitsOnly(hostPath)) {
            final String itemIdPathArray = hostPath;
            final Item itemObject = findItemById(categories.getItemList(), itemIdPathArray);
            if (itemObject == null) {
                return Destination.Home;
            }
            Category itemCategory = findCategoryById(categories.getCategoryList(), itemObject.getCategoryId());
            if (itemCategory == null) {
                return Destination.Home;
            }
            return screenForItem(itemObject, itemCategory);
        } else {
            return categoryObject == null
                    ? Destination.Home
                    : screenForCategoryClick(categoryObject, subcategoryObject);
        }
    }

    /**
     * Same host split as parseCategoryAndItem, but it only yields the category screen, or Home
     * when the category slug is unknown.
     */
    private Destination parseCategoryOnly(String host) {
        final String categorySlugOrId;
        String subcategorySlugOrId = null;
        if (host.contains("-")) {
            final String[] categorySubcategory = host.split("-");
            categorySlugOrId = categorySubcategory[0];
            subcategorySlugOrId = categorySubcategory[1];
        } else {
            categorySlugOrId = host;
        }
        Category categoryObject = findCategoryBySlug(categories.getCategoryList(), categorySlugOrId);
        SubCategory subcategoryObject = categoryObject != null
                ? findSubCategoryBySlug(categoryObject.getSubCategories(), subcategorySlugOrId) : null;

        return categoryObject == null
                ? Destination.Home
                : screenForCategoryClick(categoryObject, subcategoryObject);
    }

    /**
     * Checked in the order cart, checkout, saved, orders, notifications, so "/cart/checkout" opens
     * Cart. Orders and notifications send logged-out users to SignUp, saved items open whatever
     * the login state, and anything else, such as "/profile", returns Home.
     */
    private Destination parseAccountPath(String path) {
        final Destination destination = Destination.Home;
        if (path.contains("cart")) {
            return Destination.Cart;
        } else if (path.contains("checkout")) {
            return resolveCheckoutScreen();
        } else if (path.contains("saved")) {
            return Destination.SavedItems;
        } else if (path.contains("orders")) {
            return userSession.isLoggedIn() ? Destination.Orders : Destination.SignUp;
        } else if (path.contains("notifications")) {
            return userSession.isLoggedIn() ? Destination.NotificationPage : Destination.SignUp;
        }

        return destination;
    }

    /**
     * Returns Home when the link or the container is null. The app-scheme check is a substring
     * test on the full link text, not a comparison of the scheme alone.
     */
    public Destination getDestination() {
        Destination destination = Destination.Home;
        if (uri != null && categories != null) {
            if (uri.toString().contains("garrorix://")) {
                return parseAppUri();
            } else {
                return parseWebUri();
            }
        }

        return destination;
    }
}
