/*
 * Holds the Android Context given at construction in a private field.
 */
package com.garrorix.garrorix.util;

import android.content.Context;

public class AppContextHolder {

    private Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
