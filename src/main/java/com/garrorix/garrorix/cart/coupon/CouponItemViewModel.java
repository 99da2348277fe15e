/*
 * Row model for one coupon in a header/footer list. bind copies the coupon's description, code
 * presence, apply level and formatted value into observable fields for the item layout. onSelect
 * sends the bound coupon back to the shared checkout view model for removal.
 */
package com.garrorix.garrorix.cart.coupon;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.model.order.Coupon;
import com.garrorix.garrorix.data.model.order.CouponApplyLevel;

public class CouponItemViewModel extends HeaderFooterAdapter.ItemDescriptor<Coupon> {
    public final ObservableField<String> description = new ObservableField<>();
    private final CheckoutViewModel cartViewModel;
    public final ObservableField<CouponApplyLevel> applyLevel = new ObservableField<>();
    public final ObservableField<String> valueText = new ObservableField<>();
    private final PriceFormatter formatter;
    public final ObservableField<Boolean> hasCode = new ObservableField<>();

    public CouponItemViewModel(CheckoutViewModel cartViewModel, PriceFormatter formatter) {
        // Every instance uses the single coupon item layout.
        super(R.layout.layout_coupon_item);
        this.cartViewModel = cartViewModel;
        this.formatter = formatter;
    }

    @Override
    public HeaderFooterAdapter.ItemDescriptor<Coupon> copy() {
        // Produces a fresh unbound row that shares the same checkout view model and formatter.
        return new CouponItemViewModel(cartViewModel, formatter);
    }

    @SuppressWarnings("unused")
    public void onSelect() {
        // Removes whichever coupon was last bound to this row.
        cartViewModel.removeCoupon(getValue());
    }

    /**
     * Binds a new coupon into this item.
     * @param value New model
     */
    @Override
    public void bind(Coupon value) {
        super.bind(value);
        description.set(value.getLocalizedDescription());
        // A coupon counts as having a code whenever its code is non-null, even if that code is
        // empty.
        hasCode.set(value.getCode() != null);
        applyLevel.set(value.getApplyLevel());
        // Percent values get a suffix, for example 15 becomes "15%"; Fixed values go through the
        // price formatter; any other type leaves valueText as it was.
        switch (value.getValueType()) {
            case Percent:
                valueText.set(value.getValue() + "%");
                break;
            case Fixed:
                valueText.set(formatter.formatAmount(formatter.getCouponValue(value)));
                break;
        }
    }
}
