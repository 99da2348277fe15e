package com.garrorix.garrorix;

/**
 * Resource ids.
 *
 */

public final class ResourceIds {

    /**
     * Read from R, so they follow the generated ids.
     */
    public final static int firstResourceId = R.id.btn_confirm;
    public final static int secondResourceId = R.id.toolbar;
    public final static int thirdResourceId = R.id.tv_suggestion;
    public final static int fourthResourceId = R.id.toolbar_title;

    /**
     * The views of shipping_on_map_fragment that ShippingOnMapActivity finds; res/values/public.xml
     * pins R.id.btn_confirm, toolbar, tv_suggestion and toolbar_title to fixed numbers.
     */
    public final static int confirmButton = firstResourceId;
    public final static int toolbar = secondResourceId;
    public final static int suggestionTextView = thirdResourceId;
    public final static int titleTextView = fourthResourceId;

    private ResourceIds() {
    }
}
