package com.garrorix.garrorix;

/**
 * Stores debug flags in one place
 */

public final class DebugFlags {

    /**
     * Always false, so every check of this flag skips its branch.
     */
    public static final Boolean debugEnabled = false;
}
