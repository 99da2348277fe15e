/*
 * Gson request body holding coupon code strings under "Coupons" and card payment fields under
 * "CheckoutCom". Both are filled through setters before the object is serialized.
 */
package com.garrorix.garrorix.data.model.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponsRequestParam {

    @SerializedName("Coupons")
    private List<String> coupons;
    @SerializedName("CheckoutCom")
    private CheckoutPayAPIDto checkoutPayAPIDto;

    public CheckoutPayAPIDto getCheckoutPayAPIDto() {
        return checkoutPayAPIDto;
    }

    public List<String> getCoupons() {
        return coupons;
    }

    public void setCheckoutPayAPIDto(CheckoutPayAPIDto checkoutPayAPIDto) {
        this.checkoutPayAPIDto = checkoutPayAPIDto;
    }

    public void setCoupons(List<String> coupons) {
        this.coupons = coupons;
    }

    /**
     * Card fields serialized under CheckoutCom. cardId is a boxed Integer, so leaving it unset
     * gives null, which Gson omits by default. saveCard is a primitive and is always serialized,
     * as false when unset.
     */
    public static class CheckoutPayAPIDto {
        @SerializedName("CardId")
        Integer cardId;
        @SerializedName("CardToken")
        String cardToken;
        @SerializedName("SaveCard")
        boolean saveCard;

        public Integer getCardId() {
            return cardId;
        }

        public String getCardToken() {
            return cardToken;
        }

        public boolean isSaveCard() {
            return saveCard;
        }

        public void setCardId(Integer cardId) {
            this.cardId = cardId;
        }

        public void setCardToken(String cardToken) {
            this.cardToken = cardToken;
        }

        public void setSaveCard(boolean saveCard) {
            this.saveCard = saveCard;
        }
    }
}
