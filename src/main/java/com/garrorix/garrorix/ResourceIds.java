package com.garrorix.garrorix;

/**
 * Resource ids.
 *
 */

public final class ResourceIds {

    /**
     * Fixed integers, not read from R; they hold only while the generated ids stay the same.
     */
    public final static int firstResourceId = 2131361906;
    public final static int secondResourceId = 2131362560;
    public final static int thirdResourceId = 2131362576;
    public final static int fourthResourceId = 2131362694;

    private ResourceIds() {
    }
}
