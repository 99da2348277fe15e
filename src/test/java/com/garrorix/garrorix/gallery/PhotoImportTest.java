/*
 * Checks how GalleryPhotoLoader and the gallery picker copy chosen photos into the app's private
 * "images" directory, keeping a per-path use count in the SAVED_IMAGES_KEYS_PREFS preferences. A
 * remote photo is downloaded from the test server, and a second use of the same address shares the
 * copy and raises its count. releasePhoto answers true and deletes the file only when the last use
 * goes. A device photo is copied upright according to its EXIF orientation and is not counted. The
 * last two tests press done, send the picker away while it imports, and check what it shows once
 * it is back.
 */
package com.garrorix.garrorix.gallery;

import static com.garrorix.garrorix.testing.AppScreens.click;
import static com.garrorix.garrorix.testing.AppScreens.extras;
import static com.garrorix.garrorix.testing.AppScreens.fragment;
import static com.garrorix.garrorix.testing.TestApp.app;
import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.component;
import static com.garrorix.garrorix.testing.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.databinding.Observable;
import androidx.exifinterface.media.ExifInterface;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.gallery.instagram.InstagramGalleryFragment;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;
import com.garrorix.garrorix.gallery.processing.GalleryPhotosViewModel;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.testing.AppScreens;
import com.garrorix.garrorix.testing.Screens;
import com.garrorix.garrorix.testing.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.schedulers.Schedulers;

/** Photos picked from a remote source are copied into the app's images, counted per use. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoImportTest {

    @Before
    public void setUp() {
        // Gives each test a fresh media store and reinitialised Glide and Fresco, since both
        // outlive a single test in the JVM.
        DeviceMedia.install();
    }

    /**
     * Maps each copied path to the number of uses referring to it; getInt with default 0 reads an
     * absent path as unused.
     */
    private static SharedPreferences references() {
        return app().getSharedPreferences("SAVED_IMAGES_KEYS_PREFS", Context.MODE_PRIVATE);
    }

    @Test
    public void instagramPhotosPickedInThePickerAreCopiedIntoTheAppsImages() throws IOException {
        // The picker accepts 1 to 3 photos; page 2 of its ViewPager holds the Instagram gallery.
        Activity picker = AppScreens.open(Navigator.Destination.Gallery, extras("MIN_PHOTOS_COUNT_KEY", 1,
                "MAX_PHOTOS_COUNT_KEY", 3, "SHOW_PHOTOS_TO_SELECT_RANGE_KEY", true));
        AppScreens.viewOf(picker, ViewPager.class).setCurrentItem(2);
        // Lets the pager create the page's fragment before the search below.
        TestApp.idle();
        Fragment instagram = null;
        for (Fragment page : ((Fragment) fragment(picker)).getChildFragmentManager().getFragments()) {
            if (page instanceof InstagramGalleryFragment) instagram = page;
        }
        // Pressing the button starts InstagramActivity, whose code allow obtains the same way
        // InstagramTest does.
        click(Screens.withText(instagram.requireView(), "Log in with Instagram"));
        Intent login = shadowOf(app()).getNextStartedActivity();
        component().instagramRepository().saveAccessCode(InstagramTest.allow(login));
        RecyclerView photos = Screens.find(instagram.requireView(), RecyclerView.class);
        // Polls until at least two photo cells are bound.
        waitUntil(() -> photos.getChildCount() >= 2);
        assertFalse(Screens.withText(instagram.requireView(), "Log in with Instagram").isShown());
        click(photos.getChildAt(0));
        click(photos.getChildAt(1));

        // Done ends the picker with the picked photos in its result intent.
        shadowOf(picker).clickMenuItem(R.id.menu_done);
        waitUntil(picker::isFinishing);
        List<GalleryPhoto> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("RESULT_SELECTED_PHOTO_LIST_KEY");
        assertEquals(2, picked.size());
        File images = app().getDir("images", Context.MODE_PRIVATE);
        for (GalleryPhoto photo : picked) {
            // Each photo keeps the server address as its original path, while its path is a
            // non-empty copy directly inside the images directory, counted once.
            assertTrue(photo.getOriginalPath(), photo.getOriginalPath().startsWith(TestApp.server().url()));
            assertEquals(images, new File(photo.getPath()).getParentFile());
            assertTrue(new File(photo.getPath()).length() > 0);
            assertEquals(1, references().getInt(photo.getPath(), 0));
        }
    }

    private static GalleryPhoto processed(GalleryPhotoLoader loader, GalleryPhoto photo) {
        // Processes a one-item list on the io scheduler and returns its only result.
        return await(loader.processPhotos(new ArrayList<>(Collections.singletonList(photo))).subscribeOn(Schedulers.io())).get(0);
    }

    @Test
    public void aRemotePhotoUsedTwiceIsDownloadedOnceAndKeptUntilItsLastUseIsReleased() {
        String url = TestApp.server().url() + "img/insta-17900000000000002.jpg";
        GalleryPhotoLoader loader = component().galleryPhotoLoader();
        GalleryPhoto first = processed(loader, new GalleryPhoto(url));
        // The second request for the same address gets the same file and raises the count to 2
        // instead of making a second copy.
        GalleryPhoto second = processed(component().galleryPhotoLoader(), new GalleryPhoto(url));
        File copy = new File(first.getPath());
        assertEquals(copy.getPath(), second.getPath());
        assertEquals(url, second.getOriginalPath());
        assertEquals(2, references().getInt(copy.getPath(), 0));

        // The first release answers false and leaves the file. The second answers true, deletes it
        // and removes its key.
        assertFalse(await(loader.releasePhoto(first)));
        assertTrue(copy.isFile());
        assertTrue(await(loader.releasePhoto(second)));
        assertFalse(copy.exists());
        assertFalse(references().contains(copy.getPath()));
    }

    @Test
    public void twoRemotePhotosWhoseNamesDifferOnlyAfterTheFirstDotAreKeptApart() {
        GalleryPhotoLoader loader = component().galleryPhotoLoader();
        // The names differ only after the first dot: a name taken from the part before it would be
        // "sea" for both. Distinct paths and a different pixel at (600, 600) show two separate
        // files.
        GalleryPhoto blue = processed(loader, new GalleryPhoto(TestApp.server().url() + "img/sea.blue.jpg"));
        GalleryPhoto sand = processed(loader, new GalleryPhoto(TestApp.server().url() + "img/sea.sand.jpg"));
        assertNotEquals(blue.getPath(), sand.getPath());
        assertNotEquals(BitmapFactory.decodeFile(blue.getPath()).getPixel(600, 600),
                BitmapFactory.decodeFile(sand.getPath()).getPixel(600, 600));
    }

    @Test
    public void aDevicePhotoIsCopiedUprightAndItsCopyIsNotCounted() throws IOException {
        // A 300x200 JPEG whose EXIF tag says rotate 90 degrees.
        File taken = new File(app().getFilesDir(), "IMG_9.jpg");
        DeviceMedia.write(taken, 300, 200);
        ExifInterface exif = new ExifInterface(taken.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        GalleryPhotoLoader loader = component().galleryPhotoLoader();
        // The copy keeps the name IMG_9.jpg in the images directory. Its size is 200 wide and 300
        // tall, so the rotation was applied to the pixels.
        GalleryPhoto copy = processed(loader, new GalleryPhoto(taken.getPath(), 300, 200));
        assertEquals(taken.getPath(), copy.getOriginalPath());
        assertEquals(new File(app().getDir("images", Context.MODE_PRIVATE), "IMG_9.jpg").getPath(), copy.getPath());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads only the size, without decoding the pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(copy.getPath(), size);
        assertEquals(200, size.outWidth);
        assertEquals(300, size.outHeight);
        // Releasing the uncounted device copy answers false and keeps the file.
        assertFalse(await(loader.releasePhoto(copy)));
        assertTrue(new File(copy.getPath()).isFile());
    }

    /**
     * The picker with the photo, done pressed and the app left at once; back in the app once the
     * photo's import has ended meanwhile. The picker's fragment.
     */
    private static Fragment doneThenAwayWhileImporting(GalleryPhoto photo) {
        Bundle extras = extras("MIN_PHOTOS_COUNT_KEY", 1, "MAX_PHOTOS_COUNT_KEY", 3);
        // Hands the picker the photo as already chosen, so pressing done starts its import.
        extras.putParcelableArrayList("BUFFERED_PHOTO_LIST_KEY", new ArrayList<>(Collections.singletonList(photo)));
        ActivityController<Activity> picker = Screens.open(Navigator.Destination.Gallery.setExtras(extras));
        Fragment devicePicker = fragment(picker.get());
        shadowOf(picker.get()).clickMenuItem(R.id.menu_done);
        // Pausing, stopping and saving state stand for leaving the app while the import runs.
        picker.pause().stop().saveInstanceState(new Bundle());
        // The processing dialog's view model is read by reflection from its field "viewModel".
        GalleryPhotosViewModel importing = ReflectionHelpers.getField(
                devicePicker.getChildFragmentManager().findFragmentByTag("PhotoProcessingDialog"), "viewModel");
        // A one-element array lets the anonymous callback set a flag that the lambda below reads,
        // since captured locals must be effectively final.
        boolean[] ended = new boolean[1];
        Observable.OnPropertyChangedCallback end = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ended[0] = true;
            }
        };
        // A change to either the photos or the load error state counts as the import's end.
        importing.getPhotos().addOnPropertyChangedCallback(end);
        importing.getLoadErrorState().addOnPropertyChangedCallback(end);
        waitUntil(() -> ended[0]);
        // Back in the foreground; idle runs pending main-thread work so the picker can react to
        // the result.
        picker.restart().resume();
        TestApp.idle();
        return devicePicker;
    }

    @Test
    public void aRemotePhotoThatFailsWhileThePickerIsAwayIsReportedWhenItComesBack() {
        // The address is not served, so the progress dialog must be gone and a message dialog must
        // show the no-connection text.
        Fragment devicePicker = doneThenAwayWhileImporting(new GalleryPhoto(TestApp.server().url() + "gone/photo.jpg"));
        assertNull(devicePicker.getChildFragmentManager().findFragmentByTag("PhotoProcessingDialog"));
        assertEquals(app().getString(R.string.alert_noInternetConnection),
                AppScreens.dialogMessage(devicePicker.getChildFragmentManager(), "MessageDialogFragment"));
    }

    @Test
    public void aDevicePhotoGoneWhileThePickerIsAwayClosesTheProgressWhenItComesBack() {
        // The file was never written, so the progress closes and a general error toast is shown.
        Fragment devicePicker = doneThenAwayWhileImporting(new GalleryPhoto(new File(app().getFilesDir(), "deleted.jpg").getPath(), 300, 200));
        assertNull(devicePicker.getChildFragmentManager().findFragmentByTag("PhotoProcessingDialog"));
        assertEquals(app().getString(R.string.general_error), ShadowToast.getTextOfLatestToast());
    }
}
