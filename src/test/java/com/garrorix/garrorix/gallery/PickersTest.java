package com.garrorix.garrorix.gallery;

import static com.garrorix.garrorix.testing.AppScreens.click;
import static com.garrorix.garrorix.testing.AppScreens.extras;
import static com.garrorix.garrorix.testing.AppScreens.fragment;
import static com.garrorix.garrorix.testing.AppScreens.withText;
import static com.garrorix.garrorix.testing.TestApp.app;
import static com.garrorix.garrorix.testing.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryTabFragment;
import com.garrorix.garrorix.testing.AppScreens;
import com.garrorix.garrorix.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Jobs 21, 22, 24 and 25: the photo pickers as the editors open them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickersTest {

    @Before
    public void setUp() {
        DeviceMedia.install();
       
    }

    /** The picker's tab of the type (its pages are its child fragments). */
    private static <F extends Fragment> F tab(Activity picker, Class<F> type) {
        for (Fragment page : ((Fragment) fragment(picker)).getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The grid the tab shows (its folders, or a folder's photos). */
    private static RecyclerView shownGrid(Fragment tab) {
        return shown(tab.requireView());
    }

    /** The grid's row that shows the text. */
    private static View row(RecyclerView grid, String text) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (Screens.withText(grid.getChildAt(i), text) != null) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** A tap on the row: on its view that takes taps. */
    private static void tap(View row) {
        click(clickable(row));
    }

    private static View clickable(View view) {
        if (view.isClickable()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView shown(View view) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shown(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void devicePhotosArePickedFromAFolderWithinTheLimits() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DeviceMedia.photo("Camera", "IMG_1.jpg", 1200, 800);
        DeviceMedia.photo("Camera", "IMG_2.jpg", 800, 1200);
        DeviceMedia.photo("Camera", "IMG_3.jpg", 640, 480);
        DeviceMedia.photo("Screenshots", "shot.png", 360, 640);

        Activity picker = AppScreens.open(Navigator.Destination.Gallery, extras("MIN_PHOTOS_COUNT_KEY", 1,
                "MAX_PHOTOS_COUNT_KEY", 2, "SHOW_PHOTOS_TO_SELECT_RANGE_KEY", true));
        waitUntil(() -> withTextOrNull(picker, "Screenshots") != null);
        tap(row(shownGrid(tab(picker, GalleryTabFragment.class)), "Camera"));
        // the folder's three photos, the newest first
        RecyclerView photos = shownGrid(tab(picker, GalleryTabFragment.class));
        waitUntil(() -> photos.getAdapter().getItemCount() == 3 && photos.getChildCount() == 3);
        // three taps on three photos: the third is over the maximum
        for (int i = 0; i < 3; i++) {
            tap(photos.getChildAt(i));
        }
        assertEquals("2 of 2 selected", picker.getTitle().toString());
        Fragment devicePicker = fragment(picker);
        assertEquals(app().getString(R.string.alert_selected_maximum_photos),
                AppScreens.dialogMessage(devicePicker.getChildFragmentManager(), "MessageDialogFragment2"));

        // done: the two photos are copied into the app and handed back to the editor
        shadowOf(picker).clickMenuItem(R.id.menu_done);
        waitUntil(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<GalleryPhoto> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("RESULT_SELECTED_PHOTO_LIST_KEY");
        assertEquals(2, picked.size());
        for (GalleryPhoto photo : picked) {
            assertTrue(photo.getPath(), new java.io.File(photo.getPath()).isFile());
        }
    }

    private static View withTextOrNull(Activity activity, String text) {
        try {
            return withText(activity, text);
        } catch (AssertionError e) {
            return null;
        }
    }
}
