/*
 * Static helper that builds a NamedBundle from a name and a Bundle.
 */
package com.garrorix.garrorix.ui.util;

import android.os.Bundle;

public abstract class NamedBundleFactory {

    public static NamedBundle create(String name, Bundle bundle) {
        return new NamedBundle(name, bundle);
    }
}
