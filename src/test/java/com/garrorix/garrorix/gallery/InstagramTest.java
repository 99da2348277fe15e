/*
 * Drives InstagramRepository end to end against the test server. login starts InstagramActivity;
 * allow plays the login page's part by requesting the auth address and taking the code from the
 * redirect; saveAccessCode then completes the login. Pages of photos are fetched until they run
 * out, one album child is fetched by its id, and logout clears the logged-in state.
 * PhotoImportTest reuses allow to log in through the picker.
 */
package com.garrorix.garrorix.gallery;

import static com.garrorix.garrorix.testing.TestApp.app;
import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.awaitAll;
import static com.garrorix.garrorix.testing.TestApp.component;
import static com.garrorix.garrorix.testing.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.garrorix.garrorix.account.repository.InstagramRepository;
import com.garrorix.garrorix.data.instagram.InstagramActivity;
import com.garrorix.garrorix.data.model.common.gallery.GalleryObject;
import com.garrorix.garrorix.data.model.instagram.InstagramDataItemResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Instagram photos through InstagramRepository and the server's Instagram paths. */
@RunWith(RobolectricTestRunner.class)
public class InstagramTest {

    /** What the login page hands InstagramActivity's WebView when the owner allows: the code. */
    static String allow(Intent login) throws IOException {
        // Redirects are off so the first response's Location header can be read; following it
        // would load the callback address instead.
        OkHttpClient browser = new OkHttpClient.Builder().followRedirects(false).build();
        try (Response page = browser.newCall(new Request.Builder().url(login.getStringExtra("instagram_auth_url")).build()).execute()) {
            String callback = page.header("Location");
            // The redirect must target the callback address the activity was given before its code
            // query parameter is taken.
            assertTrue(callback.startsWith(login.getStringExtra("callback_url_key")));
            return Uri.parse(callback).getQueryParameter("code");
        }
    }

    @Test
    public void loginThenPagesOfPhotosWithoutVideosAndAnAlbumsParts() throws IOException {
        InstagramRepository instagram = component().instagramRepository();
        List<Void> loggedIn = new ArrayList<>();
        // login emits once it ends; collecting into a list lets waitUntil poll for that emission.
        instagram.login().subscribe(loggedIn::add);
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals(InstagramActivity.class.getName(), login.getComponent().getClassName());
        // InstagramActivity hands over the code of the callback address
        instagram.saveAccessCode(allow(login));
        waitUntil(() -> loggedIn.size() == 1);
        assertTrue(instagram.isLoggedIn());

        List<GalleryObject> first = await(instagram.fetchNextPhotos());
        // The first page has three items, the third of them an album.
        assertEquals(3, first.size());
        // an album shows its first part; the other two are listed to fetch
        List<InstagramDataItemResponse.ChildrenDataClass> album = first.get(2).getListOfGalleryIds();
        assertEquals(2, album.size());
        assertTrue(await(instagram.albumPhotos(album.get(0).getId())).getGalleryPhoto().getPath().startsWith("http"));
        // the next page holds a video and a photo: the video can't be printed
        assertEquals(1, await(instagram.fetchNextPhotos()).size());
        // Once the pages run out, a further fetch is expected to yield nothing.
        assertTrue(awaitAll(instagram.fetchNextPhotos()).isEmpty());

        instagram.logout();
        assertFalse(instagram.isLoggedIn());
    }
}
