/*
 * Keeps the Android Context passed to its injectable constructor in a private field.
 */
package com.garrorix.garrorix.util;

import android.content.Context;

import javax.inject.Inject;

public class ContextHolder {

    private Context context;

    @Inject
    public ContextHolder(Context context) {
        this.context = context;
    }
}
