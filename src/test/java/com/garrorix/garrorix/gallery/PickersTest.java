/*
 * Drives the app's photo picker and photo buffer screens under Robolectric with native graphics,
 * opening each one through AppScreens with the extras an editor would pass. Before each test
 * DeviceMedia is installed. cameraFolder then grants storage, stores four photos in two folders,
 * opens the picker and taps into the three-photo Camera folder, so later taps can address grid
 * rows by index. Views are found through tab, shownGrid, row and first, which walk the fragment
 * tree and the view hierarchy instead of using ids. handedBack waits for the picker to finish and
 * reads the selected photos from its result intent. Other tests cover the storage permission flow,
 * a camera capture into the buffer, and the Facebook and Dropbox sign-in tabs.
 */
package com.garrorix.garrorix.gallery;

import static com.garrorix.garrorix.testing.AppScreens.click;
import static com.garrorix.garrorix.testing.AppScreens.extras;
import static com.garrorix.garrorix.testing.AppScreens.fragment;
import static com.garrorix.garrorix.testing.AppScreens.withText;
import static com.garrorix.garrorix.testing.TestApp.app;
import static com.garrorix.garrorix.testing.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.dropbox.core.android.AuthActivity;
import com.garrorix.garrorix.databinding.FragmentPhotoBufferNewBinding;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.dialog.PhotoPreviewDialogFragment;
import com.garrorix.garrorix.databinding.GalleryTabBinding;
import com.garrorix.garrorix.data.facebook.FacebookActivity;
import com.garrorix.garrorix.gallery.facebook.FacebookGalleryFragment;
import com.garrorix.garrorix.presentation.dropbox.gallery.DropboxGalleryFragment;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryTabFragment;
import com.garrorix.garrorix.testing.AppScreens;
import com.garrorix.garrorix.testing.Screens;
import com.garrorix.garrorix.testing.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/** The photo pickers as the editors open them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickersTest {

    @Before
    public void setUp() {
        // Every DeviceMedia.photo and write call in the tests comes after this install.
        DeviceMedia.install();
    }

    /** The picker's tab of the type (its pages are its child fragments). */
    private static <F extends Fragment> F tab(Activity picker, Class<F> type) {
        // The picker's hosted fragment owns the tabs as children. The first child of the requested
        // type in the manager's list is returned.
        for (Fragment page : ((Fragment) fragment(picker)).getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        // Throwing AssertionError instead of returning null makes a missing tab fail the test at
        // the lookup itself.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The grid the tab shows (its folders, or a folder's photos). */
    private static RecyclerView shownGrid(Fragment tab) {
        // Only a visible RecyclerView qualifies, so the same call returns the folder list or a
        // folder's photos, whichever the tab shows. It yields null when neither is visible.
        return (RecyclerView) first(tab.requireView(), view -> view instanceof RecyclerView && view.getVisibility() == View.VISIBLE);
    }

    /** The grid's row that shows the text. */
    private static View row(RecyclerView grid, String text) {
        // Only the grid's attached children are searched, so a row that is not laid out is not
        // found.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (Screens.withText(grid.getChildAt(i), text) != null) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** A tap on the row: on its view that takes taps. */
    private static void tap(View row) {
        // The click goes to the row itself if it is clickable, otherwise to its first clickable
        // descendant in depth-first order.
        click(first(row, View::isClickable));
    }

    /** The first view under view (view included) that meets the test, or null. */
    private static View first(View view, Predicate<View> test) {
        // Pre-order search: the view is tested before its children, and the first child subtree
        // with a match wins.
        if (test.test(view)) {
            return view;
        }
        // The instanceof check in the loop condition ends the loop at once for a plain view, which
        // has no children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The picker opened with the extras on the device's Camera folder of three photos. */
    private static Activity cameraFolder(Bundle extras) {
        // Granting before the picker opens avoids the permission request that the storage test
        // walks through.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DeviceMedia.photo("Camera", "IMG_1.jpg", 1200, 800);
        DeviceMedia.photo("Camera", "IMG_2.jpg", 800, 1200);
        DeviceMedia.photo("Camera", "IMG_3.jpg", 640, 480);
        // The second folder gives the wait below a row name to look for, and it keeps the Camera
        // folder at exactly three photos.
        DeviceMedia.photo("Screenshots", "shot.png", 360, 640);
        Activity picker = AppScreens.open(Navigator.Destination.Gallery, extras);
        // withTextOrNull turns the not-found assertion into null, so the wait can poll until the
        // folder list has loaded.
        waitUntil(() -> withTextOrNull(picker, "Screenshots") != null);
        // Tapping Camera swaps the folder list for that folder's photos, so deviceGrid is looked
        // up again afterwards.
        tap(row(deviceGrid(picker), "Camera"));
        RecyclerView photos = deviceGrid(picker);
        // Both the adapter count and the attached children must reach three, because the tests tap
        // children by index and those exist only once laid out.
        waitUntil(() -> photos.getAdapter().getItemCount() == 3 && photos.getChildCount() == 3);
        return picker;
    }

    /**
     * The device tab's visible grid. It is looked up fresh on each call because the shown grid
     * changes between folders and photos.
     */
    private static RecyclerView deviceGrid(Activity picker) {
        return shownGrid(tab(picker, GalleryTabFragment.class));
    }

    /** The photos the picker hands back once it is done. */
    private static List<GalleryPhoto> handedBack(Activity picker) {
        // The result is read only once the picker is finishing. A result code other than RESULT_OK
        // fails here, before the list is read.
        waitUntil(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // This is null if the result intent carries no such extra.
        return shadowOf(picker).getResultIntent().getParcelableArrayListExtra("RESULT_SELECTED_PHOTO_LIST_KEY");
    }

    @Test
    public void devicePhotosArePickedFromAFolderWithinTheLimits() {
        // With min 1, max 2 and the range shown, the title counts the selection against the
        // maximum.
        Activity picker = cameraFolder(extras("MIN_PHOTOS_COUNT_KEY", 1, "MAX_PHOTOS_COUNT_KEY", 2,
                "SHOW_PHOTOS_TO_SELECT_RANGE_KEY", true));
        // three taps on three photos (the newest first): the third is over the maximum
        RecyclerView photos = deviceGrid(picker);
        // Children 0 to 2 are the folder's three photos. The third tap exceeds the maximum of 2
        // and is refused with a notice.
        for (int i = 0; i < 3; i++) {
            tap(photos.getChildAt(i));
        }
        // The selected count of 2 against the maximum of 2 shows that the third tap was not added.
        assertEquals("2 of 2 selected", picker.getTitle().toString());
        Fragment devicePicker = fragment(picker);
        assertEquals(app().getString(R.string.alert_selected_maximum_photos),
                AppScreens.dialogMessage(devicePicker.getChildFragmentManager(), "ToastDialogFragment"));

        // done: the two photos are copied into the app and handed back to the editor
        shadowOf(picker).clickMenuItem(R.id.menu_done);
        List<GalleryPhoto> picked = handedBack(picker);
        assertEquals(2, picked.size());
        // The photo at grid position 0, whose original path ends in /3, is handed back first.
        assertTrue(picked.get(0).getOriginalPath().endsWith("/3"));
        for (GalleryPhoto photo : picked) {
            // Each returned path must name an existing file when the result is read. The path is
            // the failure message.
            assertTrue(photo.getPath(), new File(photo.getPath()).isFile());
        }
    }

    @Test
    public void leavingThePickerWhileTheLimitNoticeShowsClosesTheNotice() {
        // This test opens the picker without the range extra and only checks the limit notice.
        Activity picker = cameraFolder(extras("MIN_PHOTOS_COUNT_KEY", 1, "MAX_PHOTOS_COUNT_KEY", 2));
        for (int i = 0; i < 3; i++) {
            tap(deviceGrid(picker).getChildAt(i));
        }
        Fragment devicePicker = fragment(picker);
        // The notice is a dialog fragment tagged ToastDialogFragment in the device picker's child
        // fragment manager.
        assertNotNull(AppScreens.dialogMessage(devicePicker.getChildFragmentManager(), "ToastDialogFragment"));

        // the person leaves the app before the notice closes itself
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(picker);
        // Saving state after the pause puts the fragment manager in its state-saved phase, where
        // an ordinary fragment transaction commit throws. The notice must still be gone
        // afterwards.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(picker, new Bundle());
        // Idling the main looper for two seconds advances the clock so that the notice's delayed
        // close runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(devicePicker.getChildFragmentManager().findFragmentByTag("ToastDialogFragment"));
    }

    @Test
    public void aLongPressPreviewsOnePhotoAtATimeAndClosingThePreviewAllowsTheNext() {
        Activity picker = cameraFolder(extras("MIN_PHOTOS_COUNT_KEY", 1, "MAX_PHOTOS_COUNT_KEY", 3));
        GalleryTabFragment device = tab(picker, GalleryTabFragment.class);
        // A long press on position 0 opens the preview dialog in the device tab's child fragment
        // manager.
        deviceGrid(picker).getChildAt(0).performLongClick();
        // Idling lets the dialog's fragment transaction commit before the lookup.
        TestApp.idle();
        PhotoPreviewDialogFragment preview = (PhotoPreviewDialogFragment) device.getChildFragmentManager().findFragmentByTag("PhotoPreviewDialogFragment");
        // While the preview shows, the grid's layout manager reports that it cannot scroll
        // vertically.
        assertFalse(deviceGrid(picker).getLayoutManager().canScrollVertically());
        // a second long press while it shows opens nothing more
        deviceGrid(picker).getChildAt(1).performLongClick();
        TestApp.idle();
        // Exactly one child fragment is present, the first preview, so the second long press was
        // ignored.
        assertEquals(1, device.getChildFragmentManager().getFragments().size());

        // Back on the preview's own dialog closes it. runUntil waits for the child manager to
        // empty instead of relying on a single idle.
        preview.requireDialog().onBackPressed();
        TestApp.runUntil(() -> device.getChildFragmentManager().getFragments().isEmpty());
        // With the preview gone, the grid scrolls again.
        assertTrue(deviceGrid(picker).getLayoutManager().canScrollVertically());
        // A new long press opens a preview again, which shows that the one-at-a-time guard is
        // released on close.
        deviceGrid(picker).getChildAt(1).performLongClick();
        TestApp.idle();
        assertEquals(1, device.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void severalPhotosForAnAlbumComeBackWithTheArrangementChosen() {
        // With ARRANGE_PHOTOS_ACTION_KEY set to 2 and two photos picked, done opens
        // ArrangeVariantDialogFragment before anything is handed back.
        Activity picker = cameraFolder(extras("MIN_PHOTOS_COUNT_KEY", 1, "MAX_PHOTOS_COUNT_KEY", 3,
                "ARRANGE_PHOTOS_ACTION_KEY", 2));
        tap(deviceGrid(picker).getChildAt(0));
        tap(deviceGrid(picker).getChildAt(1));
        shadowOf(picker).clickMenuItem(R.id.menu_done);
        TestApp.idle();
        Fragment arrange = ((Fragment) fragment(picker)).getChildFragmentManager().findFragmentByTag("ArrangeVariantDialogFragment");
        // Choosing "Place the photos myself" finishes the picker, and the choice is reported as
        // arrange variant 1.
        click(Screens.withText(arrange.requireView(), "Place the photos myself"));
        assertEquals(2, handedBack(picker).size());
        // -1 is the default for a missing extra, so this assertion also fails if no variant is
        // sent.
        assertEquals(1, shadowOf(picker).getResultIntent().getIntExtra("RESULT_ARRANGE_VARIANT_KEY", -1));
    }

    @Test
    public void aSinglePhotoProductKeepsTheLastTapAndSkipsTheArrangementChoice() {
        // With a maximum of 1, the second tap replaces the first selection instead of being
        // refused, so the title stays at one photo.
        Activity picker = cameraFolder(extras("MIN_PHOTOS_COUNT_KEY", 1, "MAX_PHOTOS_COUNT_KEY", 1,
                "ARRANGE_PHOTOS_ACTION_KEY", 1, "SHOW_PHOTOS_TO_SELECT_RANGE_KEY", true));
        tap(deviceGrid(picker).getChildAt(0));
        tap(deviceGrid(picker).getChildAt(1));
        assertEquals("1 photo selected", picker.getTitle().toString());
        shadowOf(picker).clickMenuItem(R.id.menu_done);
        List<GalleryPhoto> picked = handedBack(picker);
        assertEquals(1, picked.size());
        // The kept photo is the one from the second tap, whose original path ends in /2.
        assertTrue(picked.get(0).getOriginalPath().endsWith("/2"));
        // ARRANGE_PHOTOS_ACTION_KEY 1 opens no dialog, and variant 0 comes back.
        assertEquals(0, shadowOf(picker).getResultIntent().getIntExtra("RESULT_ARRANGE_VARIANT_KEY", -1));
    }

    /** The owner's answer to the storage permission the screen asks for. */
    private static void answerStorage(Activity screen, int answer) {
        // The picker's most recent permission request is read from the Robolectric shadow. Only
        // its first requested permission is checked.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // delivered as the platform delivers it, which ends the activity's pending request
        ReflectionHelpers.setField(screen, "mHasCurrentPermissionsRequest", false);
        // A single-element grant array answers the one permission checked above.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
        TestApp.idle();
    }

    @Test
    public void storageRefusedTwiceLeadsToTheAppsSettingsAndAGrantThereShowsTheFolders() {
        // The photo is stored without granting storage, so the picker has to ask.
        DeviceMedia.photo("Camera", "IMG_1.jpg", 1200, 800);
        Activity picker = AppScreens.open(Navigator.Destination.Gallery, extras("MIN_PHOTOS_COUNT_KEY", 1, "MAX_PHOTOS_COUNT_KEY", 2));
        // The first refusal shows the access note as a toast.
        answerStorage(picker, PackageManager.PERMISSION_DENIED);
        assertEquals(app().getString(R.string.assets_access_permission_note), ShadowToast.getTextOfLatestToast());

        // "Allow access", refused again: the app's settings page, where the owner allows it
        click(withText(picker, "Allow access"));
        answerStorage(picker, PackageManager.PERMISSION_DENIED);
        // The started-activity queue also holds the permission request intents, so entries are
        // drained until the settings action. If the queue runs dry, the next call gives null and
        // the loop throws.
        Intent settings;
        do {  // past the permission requests
            settings = shadowOf(picker).getNextStartedActivityForResult().intent;
        } while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction()));
        // The settings page opens for this app's package through a package: URI.
        assertEquals("package:" + app().getPackageName(), settings.getDataString());
        // The permission is granted before the result comes back, as if the owner allowed it on
        // the settings page.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The result is RESULT_CANCELED, so the folders appearing rests on the picker rechecking
        // the permission and not on the result code.
        shadowOf(picker).receiveResult(settings, Activity.RESULT_CANCELED, null);
        waitUntil(() -> withTextOrNull(picker, "Camera") != null);
        // The "Allow access" prompt is hidden once the folders show.
        assertFalse(withText(picker, "Allow access").isShown());
    }

    @Test
    public void cameraPhotoJoinsThePhotoBufferAndThePickerGetsTheBuffer() throws IOException {
        // The camera permission is granted so that the capture button starts the camera intent.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        File earlier = new File(app().getFilesDir(), "earlier.jpg");
        DeviceMedia.write(earlier, 300, 200);
        Bundle extras = extras("MIN_PHOTOS_COUNT_KEY", 1, "MAX_PHOTOS_COUNT_KEY", 5, "SHOW_PHOTOS_TO_SELECT_RANGE_KEY", true);
        // The buffer opens with one 300x200 photo already in it, passed with its width and height.
        extras.putParcelableArrayList("BUFFERED_PHOTO_LIST_KEY", new ArrayList<>(Collections.singletonList(new GalleryPhoto(earlier.getPath(), 300, 200))));
        Activity buffer = AppScreens.open(Navigator.Destination.PhotoBuffer, extras);
        // The binding is taken from the hosted fragment's root view.
        FragmentPhotoBufferNewBinding screen = DataBindingUtil.getBinding(((Fragment) fragment(buffer)).requireView());
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());

        // the camera: it writes its photo where the app told it to, and answers OK
        click(screen.containerEnd);
        Intent camera = shadowOf(buffer).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 1600x1200 image is written to a temporary file, and its bytes are copied to the output
        // URI through the content resolver.
        File taken = File.createTempFile("taken", ".jpg");
        DeviceMedia.write(taken, 1600, 1200);
        try (OutputStream out = app().getContentResolver().openOutputStream(output)) {
            out.write(Files.readAllBytes(taken.toPath()));
        }
        shadowOf(buffer).receiveResult(camera, Activity.RESULT_OK, null);
        // Two items are expected: the earlier photo plus the one just taken.
        waitUntil(() -> screen.recyclerView.getAdapter().getItemCount() == 2);

        // "open picker": the gallery gets the buffer, the new photo first, its size read from the file
        click(screen.containerStart);
        Intent gallery = shadowOf(buffer).getNextStartedActivityForResult().intent;
        // fragmentFor maps the FRAGMENT_ID_KEY extra to a fragment class. Here the buffer opens
        // DevicePickerFragment, and 0 is the default if the extra is missing.
        assertEquals(Navigator.fragmentFor(gallery.getIntExtra(Navigator.FRAGMENT_ID_KEY, 0)), DevicePickerFragment.class);
        List<GalleryPhoto> buffered = gallery.getParcelableArrayListExtra("BUFFERED_PHOTO_LIST_KEY");
        assertEquals(2, buffered.size());
        assertEquals(1600, buffered.get(0).getWidth());
        assertEquals(1200, buffered.get(0).getHeight());
        assertEquals(earlier.getPath(), buffered.get(1).getPath());
        // The gallery is asked for up to 80 photos, not the 5 the buffer itself was opened with.
        assertEquals(80, gallery.getIntExtra("MAX_PHOTOS_COUNT_KEY", 0));

        // the gallery answers with its selection, which becomes the buffer; back hands it to the editor
        Intent picked = new Intent().putParcelableArrayListExtra("RESULT_SELECTED_PHOTO_LIST_KEY", new ArrayList<>(buffered.subList(0, 1)));
        // Only the taken photo comes back, so the buffer shrinks from two items to one.
        shadowOf(buffer).receiveResult(gallery, Activity.RESULT_OK, picked);
        waitUntil(() -> screen.recyclerView.getAdapter().getItemCount() == 1);
        // Back finishes the buffer and puts its current list into the result under
        // BUFFERED_PHOTO_LIST_KEY.
        buffer.onBackPressed();
        assertTrue(buffer.isFinishing());
        List<GalleryPhoto> result = shadowOf(buffer).getResultIntent().getParcelableArrayListExtra("BUFFERED_PHOTO_LIST_KEY");
        // List equality compares each GalleryPhoto with equals against the first buffered photo.
        assertEquals(Collections.singletonList(buffered.get(0)), result);
    }

    /** The picker's page of that position (device, Facebook, Instagram, Dropbox), shown. */
    private static Activity pickerOnPage(int page) {
        // The picker is opened without a storage grant. Only the page selection matters to these
        // tests.
        Activity picker = AppScreens.open(Navigator.Destination.Gallery, extras("MIN_PHOTOS_COUNT_KEY", 1, "MAX_PHOTOS_COUNT_KEY", 2));
        // setCurrentItem selects the page, and the idle lets that page's fragment be created and
        // laid out.
        AppScreens.viewOf(picker, ViewPager.class).setCurrentItem(page);
        TestApp.idle();
        return picker;
    }

    @Test
    public void facebookTabWithoutASessionOpensFacebooksLogin() {
        // Page 1 is the Facebook tab.
        Activity picker = pickerOnPage(1);
        FacebookGalleryFragment facebook = tab(picker, FacebookGalleryFragment.class);
        GalleryTabBinding tab = DataBindingUtil.getBinding(facebook.requireView());
        // The login group is visible while there is no session.
        assertEquals(View.VISIBLE, tab.group.getVisibility());

        // no Facebook session on the device: Facebook's login opens, and until it hands back a token the tab still asks
        click(Screens.withText(facebook.requireView(), "Log in with Facebook"));
        // The started component is FacebookActivity. No result is ever delivered, so the group
        // stays visible.
        assertEquals(FacebookActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, tab.group.getVisibility());
        // offline, the tab says so
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(Screens.withText(facebook.requireView(), "Log in with Facebook"));
        assertEquals(app().getString(R.string.alert_noInternetConnection),
                AppScreens.dialogMessage(facebook.getChildFragmentManager(), "MessageDialogFragment"));
        // the message froze the grid; back leaves it up, so only its OK, which scrolls again, closes it
        MessageDialogFragment message = (MessageDialogFragment) facebook.getChildFragmentManager().findFragmentByTag("MessageDialogFragment");
        message.requireDialog().onBackPressed();
        TestApp.idle();
        // isAdded staying true shows that back did not dismiss the message.
        assertTrue(message.isAdded());
    }

    @Test
    public void dropboxTabWithoutALinkOpensDropboxSignIn() {
        // Page 3 is the Dropbox tab.
        Activity picker = pickerOnPage(3);
        DropboxGalleryFragment dropbox = tab(picker, DropboxGalleryFragment.class);
        click(Screens.withText(dropbox.requireView(), "Log in to Dropbox"));
        Intent signIn = shadowOf(app()).getNextStartedActivity();
        // The tap starts the Dropbox SDK's AuthActivity.
        assertEquals(AuthActivity.class.getName(), signIn.getComponent().getClassName());
    }

    /**
     * withText throws AssertionError when nothing matches. Turning that into null lets waits poll
     * for text that has not appeared yet.
     */
    private static View withTextOrNull(Activity activity, String text) {
        try {
            return withText(activity, text);
        } catch (AssertionError e) {
            return null;
        }
    }
}
