// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served here): asks the platform
// for runtime permissions through a headless fragment of the activity and emits the answers.
// Permissions already granted are answered at once, without a request.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RxPermissions {

    private static final String TAG = "com.tbruyelle.rxpermissions2.RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits true once when every permission is granted, else false. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /** Emits one Permission for each name, in the order given. */
    public Observable<Permission> requestEach(String... permissions) {
        // Given no names, this completes without a Permission and request emits true;
        // RxPermissions instead throws IllegalArgumentException when no permission is passed.
        return Observable.defer(() -> fragment().request(permissions));
    }

    private PermissionsFragment fragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * RxPermissions' own fragment calls setRetainInstance(true), but this one is not retained, so
     * the answers waiting in pending do not outlive the activity being recreated.
     */
    public static class PermissionsFragment extends Fragment {
        private final Map<String, PublishSubject<Permission>> pending = new HashMap<>();

        Observable<Permission> request(String[] permissions) {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> toRequest = new ArrayList<>();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), name) == PackageManager.PERMISSION_GRANTED) {
                    answers.add(Observable.just(new Permission(name, true, false)));
                    continue;
                }
                PublishSubject<Permission> answer = pending.get(name);
                if (answer == null) {
                    answer = PublishSubject.create();
                    pending.put(name, answer);
                    toRequest.add(name);
                }
                answers.add(answer);
            }
            if (!toRequest.isEmpty()) {
                requestPermissions(toRequest.toArray(new String[0]), REQUEST_CODE);
            }
            return Observable.concatEager(answers);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> answer = pending.remove(permissions[i]);
                if (answer != null) {
                    boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    answer.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
                    answer.onComplete();
                }
            }
        }
    }
}
