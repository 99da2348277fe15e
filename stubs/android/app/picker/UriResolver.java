// Stand-in for RxImagePicker (com.mlsdev.rximagepicker, not served here; the app names it
// app.picker.UriResolver): opens the platform's gallery, document or camera screen from a
// headless fragment and emits the picked image's Uri (nothing when the user cancels).
package app.picker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Each subscription to resolve finds or adds the tagged headless fragment with commitNow, then the
 * fragment starts the chosen screen and returns a fresh PublishSubject, which replaces any earlier
 * pick's subject and completes on every result for its request code, after emitting a Uri only on
 * RESULT_OK.
 */
public class UriResolver {

    private static final String TAG = "app.picker.UriResolver";
    private static final int REQUEST_CODE = 43;

    private final FragmentManager fragmentManager;

    private UriResolver(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static UriResolver with(FragmentManager fragmentManager) {
        return new UriResolver(fragmentManager);
    }

    public Observable<Uri> resolve(PickSource source) {
        return Observable.defer(() -> fragment().pick(source));
    }

    private PickerFragment fragment() {
        PickerFragment fragment = (PickerFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PickerFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static class PickerFragment extends Fragment {
        private PublishSubject<Uri> result;
        private Uri cameraOutput;

        Observable<Uri> pick(PickSource source) {
            result = PublishSubject.create();
            cameraOutput = null;
            startActivityForResult(intentFor(source), REQUEST_CODE);
            return result;
        }

        private Intent intentFor(PickSource source) {
            Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
            switch (source) {
                case CAMERA:
                    return cameraIntent();
                case DOCUMENTS:
                    return new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
                case CHOOSER:
                    return Intent.createChooser(gallery, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent()});
                default:
                    return gallery;
            }
        }

        // The photo is written where the camera is told to (a new media store entry), so that
        // place is the result.
        private Intent cameraIntent() {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraOutput = requireContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            if (cameraOutput != null) {
                camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput);
            }
            return camera;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            if (requestCode != REQUEST_CODE || result == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data != null && data.getData() != null ? data.getData() : cameraOutput;
                if (uri != null) {
                    result.onNext(uri);
                }
            }
            result.onComplete();
        }
    }
}
