/*
 * Formats prices and amounts in one selected currency, which is USD until setCurrency changes it.
 * getCurrencyName maps the currency to a localized name. getPriceValue and getCouponValue pick the
 * matching field from a Price or Coupon. formatAmount and formatPrice join the name and the number
 * through one of two string-resource templates. Because the currency is mutable state, the
 * no-argument name method and the value and format methods all use the latest setCurrency.
 */
package com.garrorix.garrorix.util;

import android.content.Context;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.common.CurrencyType;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.Price;
import com.garrorix.garrorix.data.model.order.Coupon;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class PriceFormatter {

    private Context context;
    /**
     * Never null: the constructor sets USD and setCurrency replaces null with USD.
     */
    private CurrencyType currency;
    /**
     * Both templates are loaded once in the constructor. String.format fills them with the
     * currency name first and the number second.
     */
    private final String priceTemplate;
    private final String priceTemplateWithSpace;

    @Inject
    public PriceFormatter(Context context) {
        this.context = context;
        currency = CurrencyType.USD;
        priceTemplate = context.getString(R.string.price_template);
        priceTemplateWithSpace = this.context.getString(R.string.price_template_with_space);
    }

    public DecimalFormat createDecimalFormat() {
        // KWD gets three decimals and the others get two, so 1.5 becomes "1.500" in KWD and "1.50"
        // in USD, using the default locale's separators.
        return new DecimalFormat(currency == CurrencyType.KWD ? "#0.000" : "#0.00");
    }

    public String getCurrencyName() {
        // Unmatched constants give an empty name.
        switch (currency){
            case KWD:
                return context.getResources().getString(R.string.currency_name_kwd);
            case AED:
                return context.getResources().getString(R.string.currency_name_aed);
            case USD:
                return context.getResources().getString(R.string.currency_name_usd);
            case GBP:
                return context.getResources().getString(R.string.currency_name_gbp);
            case EUR:
                return context.getResources().getString(R.string.currency_name_eur);
            case SAR:
                return context.getResources().getString(R.string.currency_name_sar);
            case BHD:
                return context.getResources().getString(R.string.currency_name_bhd);
            case QAR:
                return context.getResources().getString(R.string.currency_name_qar);
            case OMR:
                return context.getResources().getString(R.string.currency_name_omr);
            case UAH:
                return context.getResources().getString(R.string.currency_name_uah);
            case RUB:
                return context.getResources().getString(R.string.currency_name_rub);
            case YEN:
                return context.getResources().getString(R.string.currency_name_yen);
            case TRY:
                return context.getResources().getString(R.string.currency_name_try);
            default:
                return "";
        }
    }

    public String getCurrencyName(CurrencyType type) {
        // Uses the same mapping for a given type instead of the selected currency. A null type
        // throws NullPointerException from the switch.
        switch (type){
            case KWD:
                return context.getResources().getString(R.string.currency_name_kwd);
            case AED:
                return context.getResources().getString(R.string.currency_name_aed);
            case USD:
                return context.getResources().getString(R.string.currency_name_usd);
            case GBP:
                return context.getResources().getString(R.string.currency_name_gbp);
            case EUR:
                return context.getResources().getString(R.string.currency_name_eur);
            case SAR:
                return context.getResources().getString(R.string.currency_name_sar);
            case BHD:
                return context.getResources().getString(R.string.currency_name_bhd);
            case QAR:
                return context.getResources().getString(R.string.currency_name_qar);
            case OMR:
                return context.getResources().getString(R.string.currency_name_omr);
            case UAH:
                return context.getResources().getString(R.string.currency_name_uah);
            case RUB:
                return context.getResources().getString(R.string.currency_name_rub);
            case YEN:
                return context.getResources().getString(R.string.currency_name_yen);
            case TRY:
                return context.getResources().getString(R.string.currency_name_try);
            default:
                return "";
        }
    }

    public float getCouponValue(Coupon coupon) {
        // Only KWD through UAH have coupon fields here. RUB, YEN, TRY and any other currency give
        // 0.
        switch (currency) {
            case KWD:
                return coupon.getValueKWD();
            case AED:
                return coupon.getValueAED();
            case USD:
                return coupon.getValueUSD();
            case GBP:
                return coupon.getValueGBP();
            case EUR:
                return coupon.getValueEUR();
            case SAR:
                return coupon.getValueSAR();
            case BHD:
                return coupon.getValueBHD();
            case QAR:
                return coupon.getValueQAR();
            case OMR:
                return coupon.getValueOMR();
            case UAH:
                return coupon.getValueUAH();
            default:
                return 0f;
        }
    }

    public double getPriceValue(Price price) {
        // As with coupons, RUB, YEN, TRY and other currencies give 0, which formatPrice then
        // prints as zero.
        switch (currency) {
            case KWD:
                return price.getKwd();
            case AED:
                return price.getAed();
            case USD:
                return price.getUsd();
            case GBP:
                return price.getGbp();
            case EUR:
                return price.getEur();
            case SAR:
                return price.getSar();
            case BHD:
                return price.getBhd();
            case QAR:
                return price.getQar();
            case OMR:
                return price.getOmr();
            case UAH:
                return price.getUah();
            default:
                return 0;
        }
    }

    public String formatAmount(double amount) {
        String currency = getCurrencyName();
        // A one-character currency name picks priceTemplate, and a longer name picks
        // priceTemplateWithSpace.
        final String template = (currency.length() == 1) ? priceTemplate : priceTemplateWithSpace;
        return String.format(template, currency, createDecimalFormat().format(amount));
    }

    public String formatPrice(Price price) {
        String currency = getCurrencyName();
        final String template = (currency.length() == 1) ? priceTemplate : priceTemplateWithSpace;
        return String.format(template, currency, createDecimalFormat().format(getPriceValue(price)));
    }

    public static String formatDiscountPercent(PriceFormatter priceFormatter, Item item, Context context) {
        // The ratio is truncated to an int, rounded to the nearest 5 and taken as a distance from
        // 100. Example: a discounted price of 73 against 100 gives 73, 73 / 5 = 14.6 rounds to 15,
        // 15 * 5 - 100 = -25, so the text is "25%" followed by the off text. Both prices are read
        // in the passed formatter's currency.
        int discountedPercent = (int) (priceFormatter.getPriceValue(item.getDiscountedPrice()) / priceFormatter.getPriceValue(item.getPrice()) * 100);
        double percent = (Math.round(discountedPercent / 5d) * 5) - 100;
        int discountInPercent = (int) Math.abs(percent);
        final String offText = context.getString(R.string.cart_coupons_off);
        return String.format(LocaleUtils.getSupportedLocale(), "%s %s", (String.valueOf(discountInPercent)+'%'), offText);
    }

    public void setCurrency(CurrencyType currency){
        // Null falls back to USD so the currency field is never null.
        this.currency = currency != null ? currency : CurrencyType.USD;
    }
}
