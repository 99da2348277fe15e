/*
 * Pairs a name with an Android Bundle. Both are set once in the constructor and are only read
 * through the getters.
 */
package com.garrorix.garrorix.ui.util;

import android.os.Bundle;

public class NamedBundle {

    private String name;
    private Bundle bundle;

    public NamedBundle(String name, Bundle bundle) {
        this.name = name;
        this.bundle = bundle;
    }

    public String getName() {
        return name;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
