// Stand-in for Checkout.com Frames' CardTokenisationFail (com.checkout.android_sdk, not served
// here): why a card could not be tokenised.
package com.checkout.android_sdk.Response;

public class CardTokenisationFail {

    private final String message;

    public CardTokenisationFail(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
