/*
 * Data binding adapters for the coupon screen. They build the coupon summary text with a
 * highlighted discount, push coupon lists into a ListLayout adapter, and scroll a ScrollView to
 * its bottom on demand. Each adapter is static and works only on the view and values the binding
 * passes in.
 */
package com.garrorix.garrorix.cart.coupon;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.util.KeyboardUtils;
import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.data.model.order.Coupon;
import com.garrorix.garrorix.data.model.order.CouponApplyLevel;
import com.garrorix.garrorix.ui.widget.ListLayout;

import java.util.List;

public class CouponBindingAdapters {

    /**
     * Maps each of the three known apply levels to a localized label; any other level falls
     * through the switch and yields an empty label.
     */
    private static String getApplyLevelText(Context context, CouponApplyLevel applyLevel) {
        switch (applyLevel) {
            case Item:
                return context.getString(R.string.cart_coupons_product_promotion);
            case Order:
                return context.getString(R.string.cart_coupons_order_promotion);
            case Shipping:
                return context.getString(R.string.cart_coupons_shipping_promotion);
        }
        return "";
    }


    @BindingAdapter({"couponApplyLevel", "couponDiscountValue"})
    public static void bindCouponText(TextView view, CouponApplyLevel applyLevel, String discountValue) {
        Context context = view.getContext();
        String applyLevelText = getApplyLevelText(context, applyLevel);
        String offText = context.getString(R.string.cart_coupons_off);
        // The text is built as "label: value off-suffix" using the app's supported locale rather
        // than the device default.
        String text = String.format(LocaleUtils.getSupportedLocale(), "%s: %s %s", applyLevelText, discountValue, offText);
        SpannableString spannable = new SpannableString(text);
        // The span covers the first occurrence of the discount value; for example, a 5-character
        // label and value "10%" give text starting "label: 10%", so the start is 7 and the end is
        // 10.
        int offsetStart = text.indexOf(discountValue);
        int offsetEnd = discountValue.length() + offsetStart;
        spannable.setSpan(
                new ForegroundColorSpan(Color.BLACK),
                offsetStart,
                offsetEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        view.setText(spannable);
    }

    @BindingAdapter("coupons")
    public static void bindCoupons(ListLayout<Coupon> listView, List<Coupon> items) {
        // Replaces the adapter's items with the bound list on each binding pass.
        listView.getAdapter().setItems(items);
    }
    @BindingAdapter("scrollDown")
    public static void bindScrollDown(ScrollView scrollView, boolean scrollDown) {
        if (scrollDown) {
            // The work is posted so it runs after the view's pending layout, letting fullScroll
            // see the final content height; a false flag does nothing and does not scroll back up.
            scrollView.post(() -> {
                KeyboardUtils.hideKeyboard(scrollView);
                scrollView.fullScroll(View.FOCUS_DOWN);
            });
        }
    }
}
