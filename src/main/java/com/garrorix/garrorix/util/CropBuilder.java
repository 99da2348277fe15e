/*
 * Prepares a uCrop session: setSourcePath stores source and destination file URIs in a Bundle
 * under two keys, and startCrop reads those keys back and launches the crop activity.
 */
package com.garrorix.garrorix.util;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.UCrop;

import timber.log.Timber;

import java.io.File;

public class CropBuilder {

    private Bundle bundle;

    public CropBuilder() {
        initBundle();
    }

    public static void startCrop(Bundle bundle, AppCompatActivity activity) {
        try {
            // A missing key gives null, Uri.parse then throws NullPointerException, which is
            // caught and logged, so no crop starts.
            Uri source = Uri.parse(bundle.getString("uri_key"));
            Uri destination = Uri.parse(bundle.getString("uri_destination_key"));
            if (source != null) {
                UCrop.of(source, destination).start(activity);
            }
        } catch (NullPointerException ex) {
            Timber.d(ex);
        }
    }

    private void initBundle() {
        bundle = new Bundle();
    }

    public CropBuilder setSourcePath(String pathPhoto) {
        File sourceFile = new File(pathPhoto);
        bundle.putString("uri_key", Uri.fromFile(sourceFile).toString());
        // Output goes beside the source with an e_ prefix, e.g. /pics/a.jpg becomes /pics/e_a.jpg.
        bundle.putString("uri_destination_key", Uri.fromFile(
            new File(sourceFile.getParent(), "e_" + sourceFile.getName())).toString());
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
