/*
 * Lists the payment options the checkout screens can show, each holding a title string id, a
 * description string id and an icon drawable id. PaymentMethodItem reads the description and the
 * icon when it binds a row.
 */
package com.garrorix.garrorix.presentation.ordering.checkout.payment;

import com.garrorix.garrorix.R;

public enum PaymentMethod {
    KNet(R.string.payment_knet_title, R.string.payment_method_pay_with_knet, R.drawable.ic_payment_method_knet),
    CyberSource(R.string.payment_cybersource_title, R.string.payment_method_pay_with_credit_card, R.drawable.ic_payment_method_cybersource),
    CashOnDelivery(R.string.payment_cod_title, R.string.payment_cod_title, R.drawable.ic_payment_method_cash_on_delivery),
    PayPal(R.string.payment_paypal_title, R.string.payment_paypal_title, R.drawable.ic_payment_method_paypal),
    LiqPay(R.string.payment_liqpay_title, R.string.payment_liqpay_title, R.drawable.ic_payment_method_liqpay),
    Checkout(R.string.payment_checkout_title, R.string.payment_checkout_title, R.drawable.ic_payment_method_checkout),
    /**
     * CheckoutEU reuses Checkout's strings and icon, so the two rows look the same and differ only
     * by constant name, which is the value the screens return.
     */
    CheckoutEU(R.string.payment_checkout_title, R.string.payment_checkout_title, R.drawable.ic_payment_method_checkout),
    /**
     * None has an icon id of 0, which names no resource.
     */
    None(R.string.empty, R.string.empty, 0);

    private int titleRes;
    private int descriptionRes;
    private int iconRes;
    private String label;

    PaymentMethod(int titleRes, int textRes, int iconRes) {
        this.titleRes = titleRes;
        this.descriptionRes = textRes;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    /**
     * The label is stored on the shared enum constant, so every user of that constant sees one
     * value.
     */
    public void setLabel(String label) {
        this.label = label;
    }
}
