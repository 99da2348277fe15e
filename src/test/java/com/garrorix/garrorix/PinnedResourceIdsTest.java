/*
 * Checks under Robolectric that resource ids the app uses as fixed numbers, or holds in
 * ResourceIds, still resolve to the expected resource entries. One test covers drawables,
 * including that a numeric id decodes to a bitmap. The other checks the shipping map view ids, by
 * entry name or against R.id.
 */
package com.garrorix.garrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource ids the code writes as numbers resolve to the resources public.xml pins. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourceIdsTest {

    /**
     * Taken from the Robolectric application, so the lookups run against the app's merged
     * resources.
     */
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void numericDrawableIdsNameTheirPlaceholders() {
        // The payment method's icon id must name this drawable; a renumbered resource would
        // resolve to a different entry name and fail here.
        assertEquals("ic_payment_method_knet", resources.getResourceEntryName(PaymentMethod.KNet.getIconRes()));
        // FlipMugPreview and the other previews decode their art as bitmaps
        assertNotNull(BitmapFactory.decodeResource(resources, 2131231358));
        assertEquals("mug_blue_left", resources.getResourceEntryName(2131231358));
    }

    @Test
    public void shippingMapViewIdsArePinned() {
        assertEquals("btn_confirm", resources.getResourceEntryName(ResourceIds.confirmButton));
        assertEquals("toolbar", resources.getResourceEntryName(ResourceIds.toolbar));
        // These two are compared with R.id directly rather than by entry name.
        assertEquals(R.id.tv_suggestion, ResourceIds.suggestionTextView);
        assertEquals(R.id.toolbar_title, ResourceIds.titleTextView);
    }
}
