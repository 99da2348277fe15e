/*
 * Dialog click listener that, for whichever button is pressed, calls x on the activity's i field
 * with the activity's g() result and true.
 */
package com.paypal.android.sdk.payments;

import android.content.DialogInterface;

final class l1 implements DialogInterface.OnClickListener {
    private PaymentActivity f;

    l1(PaymentActivity paymentActivity) {
        this.f = paymentActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.f.i.x(this.f.g(), true);
    }
}
