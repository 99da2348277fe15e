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

    /**
     * The views of shipping_on_map_fragment that ShippingOnMapActivity finds; res/values/public.xml
     * pins R.id.btn_confirm, toolbar, tv_suggestion and toolbar_title to the four numbers above.
     */
    public final static int confirmButton = firstResourceId;
    public final static int toolbar = secondResourceId;
    public final static int suggestionTextView = thirdResourceId;
    public final static int titleTextView = fourthResourceId;

    private ResourceIds() {
    }
}
