/*
 * Stores one saved product for the catalogue mug through the product repository, then opens the
 * SavedItems destination as the Navigator starts it and checks its list and empty state. It then
 * enters edit mode from the host's menu, ticks the row's checkbox and deletes through the button
 * that counts the selection. After each step it waits on the main looper until the view model and
 * the stored products agree.
 */
package com.garrorix.garrorix.saved;

import static com.garrorix.garrorix.testing.Screens.find;
import static com.garrorix.garrorix.testing.Screens.waitUntil;
import static com.garrorix.garrorix.testing.TestApp.app;
import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.component;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.data.model.editor.ProductPage;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.testing.Screens;
import com.garrorix.garrorix.testing.Shopper;
import com.garrorix.garrorix.ui.activity.ActivityWithFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/** A saved design listed (the empty state hidden), then chosen and deleted. */
@RunWith(RobolectricTestRunner.class)
public class SavedItemsTest {

    @Test
    public void savedDesignIsListedThenSelectedAndDeletedOnTheScreen() {
        // Sets up an anonymous session with the catalogue fetched, so the mug lookup below can
        // find its item.
        Shopper.anonymous();
        // await returns the last emission, and the one-id list yields a single item.
        Item mug = await(component().catalogRepository().getItemsByIds(Collections.singletonList(Shopper.MUG))).get(0);
        ProductPage page = new ProductPage();
        page.setItem(mug);
        List<GalleryPhoto> photos = Collections.singletonList(new GalleryPhoto(Shopper.photoFile("saved.jpg"), 2000, 850));
        page.setPhotoList(photos);
        // Id 0, with the same photo on the product and its one page, stored before the screen
        // opens so its first load lists it.
        await(new ProductRepositoryImpl(app()).createOrUpdateProduct(
                new Product(0, mug, new Date(), false, photos, Collections.singletonList(page), null, null, null, null)));

        ActivityWithFragment host = Screens.<ActivityWithFragment>open(Navigator.Destination.SavedItems).get();
        SavedFragment screen = Screens.fragment(host);
        RecyclerView rows = find(screen.getView(), RecyclerView.class);
        // Waiting on the row count as well keeps the assertion from running before the adapter has
        // laid the item out.
        waitUntil(() -> screen.viewModel.products.size() == 1 && rows.getChildCount() == 1);
        assertFalse(Screens.withText(screen.getView(), app().getString(R.string.saved_items_empty_title)).isShown());

        // clickMenuItem returns true only when the menu handled the item.
        assertTrue(shadowOf(host).clickMenuItem(R.id.menu_edit));
        find(rows.getChildAt(0), CheckBox.class).performClick();
        // Once exactly one row is ticked, the delete button's label reads this.
        waitUntil(() -> Screens.withText(screen.getView(), "Delete 1 item") != null);
        Screens.click(screen.getView(), "Delete 1 item");
        // Checks the repository too, so the delete must reach storage and not only the list.
        waitUntil(() -> screen.viewModel.products.isEmpty() && await(new ProductRepositoryImpl(app()).getProducts()).isEmpty());
        assertTrue(Screens.withText(screen.getView(), app().getString(R.string.saved_items_empty_title)).isShown());
    }
}
