// Stand-in for Checkout.com Frames' PaymentForm (com.checkout.android_sdk, not served here). A card
// billing service is not rebuilt: this plain form has only a pay button, and a submission always
// ends in onError (card payments unavailable) unless a test has set the result with
// setTokenisationResultForTests.
package com.checkout.android_sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

import com.android.volley.VolleyError;
import com.checkout.android_sdk.Response.CardTokenisationFail;
import com.checkout.android_sdk.Response.CardTokenisationResponse;
import com.checkout.android_sdk.Utils.Environment;

public class PaymentForm extends FrameLayout {

    public interface PaymentFormCallback {
        void onFormSubmit();

        void onTokenGenerated(CardTokenisationResponse response);

        void onError(CardTokenisationFail error);

        void onNetworkError(VolleyError error);

        void onBackPressed();
    }

    private static CardTokenisationResponse testResult;

    private PaymentFormCallback listener;

    public PaymentForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button pay = new Button(context);
        pay.setText("Pay");
        pay.setOnClickListener(v -> submit());
        addView(pay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** For tests only: the token the next submissions produce (null: they fail again). */
    public static void setTokenisationResultForTests(CardTokenisationResponse result) {
        testResult = result;
    }

    public PaymentForm setFormListener(PaymentFormCallback listener) {
        this.listener = listener;
        return this;
    }

    /** The stand-in talks to no service, so the environment and key change nothing. */
    public PaymentForm setEnvironment(Environment environment) {
        return this;
    }

    public PaymentForm setKey(String key) {
        return this;
    }

    /** The stand-in has no billing fields. */
    public void includeBilling(boolean include) {
    }

    /** The stand-in keeps no card details, so there is nothing to clear. */
    public void clearForm() {
    }

    private void submit() {
        if (listener == null) {
            return;
        }
        listener.onFormSubmit();
        CardTokenisationResponse result = testResult;
        post(() -> {
            if (result != null) {
                listener.onTokenGenerated(result);
            } else {
                listener.onError(new CardTokenisationFail("Card payments are not available in this build"));
            }
        });
    }
}
