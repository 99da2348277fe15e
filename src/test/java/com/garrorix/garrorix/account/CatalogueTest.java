/*
 * Checks the catalogue and banner repositories against fixed server data, telling results apart by
 * their lists of ids. The detected country in the local data source chooses which catalogue is
 * fetched. Both repositories keep what they loaded for one country until they are told to load
 * again, while an item asked for by id is still found.
 */
package com.garrorix.garrorix.account;

import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.HeroBannerRepository;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.common.CategoriesAndItemsContainer;
import com.garrorix.garrorix.data.model.common.Category;
import com.garrorix.garrorix.data.model.common.HeroBanner;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.SubCategory;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The catalogue and the home screen's banners for the user's country, as the app's
 * component gives its repositories, answered by the replacement API server.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * Builds a Country from a JSON object that holds only an ID key, leaving every other field
     * unset.
     */
    private static Country country(int id) {
        return new Gson().fromJson("{\"ID\":" + id + "}", Country.class);
    }

    /**
     * Maps a mixed list to ids by each element's type. Anything that is not a category,
     * subcategory or item is cast to HeroBanner, so any other type throws ClassCastException.
     */
    private static List<Integer> ids(List<?> list) {
        List<Integer> ids = new ArrayList<>();
        for (Object o : list) {
            ids.add(o instanceof Category ? ((Category) o).getId() : o instanceof SubCategory ? ((SubCategory) o).getId()
                    : o instanceof Item ? ((Item) o).getId() : ((HeroBanner) o).getId());
        }
        return ids;
    }

    @Test
    public void catalogueOfTheCountryIsMappedKeptAndReloaded() {
        component().userLocalDataSource().setDetectedCountry(country(2));
        CatalogRepository catalog = component().catalogRepository();

        CategoriesAndItemsContainer kuwait = await(catalog.getCategoriesAndItems());
        // Categories come back in the server's order; the second one carries two subcategories,
        // the first carries none, and item 1302 is not among this country's items.
        assertEquals(Arrays.asList(101, 102, 103, 104, 105, 106, 107), ids(kuwait.getCategoryList()));
        assertEquals(Arrays.asList(1021, 1022), ids(kuwait.getCategoryList().get(1).getSubCategories()));
        assertTrue(kuwait.getCategoryList().get(0).getSubCategories().isEmpty());
        assertFalse(ids(kuwait.getItemList()).contains(1302));
        assertEquals(Arrays.asList(1101, 1102, 1103, 1104), ids(await(catalog.getItemsByCategory(102))));

        // another country's catalogue only once it is loaded; an item not kept is asked for by id
        component().userLocalDataSource().setDetectedCountry(country(1));
        // Changing the country alone does not reload, so getAllItems still answers from the kept
        // catalogue, which lacks 1302.
        assertFalse(ids(await(catalog.getAllItems())).contains(1302));
        assertEquals(Collections.singletonList(1302), ids(await(catalog.getItemsByIds(Collections.singletonList(1302)))));
        await(catalog.loadCategoriesAndItems());
        assertTrue(ids(await(catalog.getAllItems())).contains(1302));
    }

    @Test
    public void heroBannersOfTheCountryAreKeptUntilReloaded() {
        HeroBannerRepository heroes = component().heroBannerRepository();

        // The banners fetched first are kept and returned for the other country as well, until
        // loadTopHeroes(1) replaces them with that country's two.
        assertEquals(Arrays.asList(1, 2, 3), ids(await(heroes.getHeroes(2, 9)).getHeroBanners()));
        assertEquals(Arrays.asList(1, 2, 3), ids(await(heroes.getHeroes(1, 9)).getHeroBanners()));
        await(heroes.loadTopHeroes(1));
        assertEquals(Arrays.asList(1, 2), ids(await(heroes.getHeroes(1, 9)).getHeroBanners()));
        // the featured banners are asked in the older format, which leaves out banner 5
        assertEquals(Collections.singletonList(4), ids(await(heroes.getFeaturedHeroes(1, 8)).getFeaturedHeroBanners()));
    }
}
