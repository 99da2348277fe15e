// Stand-in for Checkout.com Frames' CardTokenisationResponse (com.checkout.android_sdk, not served
// here): a card token. The stand-in form never makes one; only a test hands one in.
package com.checkout.android_sdk.Response;

public class CardTokenisationResponse {

    private final String id;

    public CardTokenisationResponse(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
