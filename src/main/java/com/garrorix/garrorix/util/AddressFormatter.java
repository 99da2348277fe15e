/*
 * Builds one-line, human-readable address strings for users and orders, and reads single address
 * fields such as area, city, country name and phone. Each public method switches on the owner's
 * AddressType and picks the matching country-specific address object, falling back to the generic
 * Address for any type without its own case. The country formatters fill a fixed-order array of
 * parts, some prefixed with localized labels, and pass it to joinNonEmpty, which drops blank parts
 * and joins the rest with ", ". Only the formatting methods treat AddressType.None specially; the
 * field getters route None to the generic address.
 */
package com.garrorix.garrorix.util;

import android.content.Context;
import android.text.TextUtils;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.address.Address;
import com.garrorix.garrorix.data.model.address.AddressBahrain;
import com.garrorix.garrorix.data.model.address.AddressKuwait;
import com.garrorix.garrorix.data.model.address.AddressOman;
import com.garrorix.garrorix.data.model.address.AddressQatar;
import com.garrorix.garrorix.data.model.address.AddressSaudiArabia;
import com.garrorix.garrorix.data.model.address.AddressType;
import com.garrorix.garrorix.data.model.address.AddressUkraine;
import com.garrorix.garrorix.data.model.address.AddressUnitedArabEmirates;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.data.model.order.Order;

public class AddressFormatter {
    /**
     * Appends every non-empty part followed by ", ", then cuts the last two characters to remove
     * the trailing separator. TextUtils.isEmpty treats null and "" alike, so ("Salmiya", null, "",
     * "Kuwait") becomes "Salmiya, Kuwait".
     */
    private static String joinNonEmpty(String... args) {
        StringBuilder sb = new StringBuilder();
        for (String part : args) {
            if (!TextUtils.isEmpty(part)) {
                sb.append(part).append(", ");
            }
        }
        sb.replace(sb.length() - 2, sb.length(), "");
        return sb.toString();
    }

    private static String formatGenericAddress(Address address, Context context) {
        String[] strArr = new String[6];
        strArr[0] = address.getLine1();
        strArr[1] = address.getCity();
        // The ternary turns a null state code into "", which joinNonEmpty skips just as it would
        // skip null.
        strArr[2] = TextUtils.isEmpty(address.getStateOrProvinceCode()) ? "" : address.getStateOrProvinceCode();
        strArr[3] = address.getPostCode();
        strArr[4] = address.getCountryCode();
        strArr[5] = address.getPhone();
        return joinNonEmpty(strArr);
    }

    /**
     * Labelled parts like block, street and house are a label plus a space plus the value, so they
     * are never empty and always appear, even when the value itself is blank.
     */
    private static String formatBahrainAddress(AddressBahrain address, Context context) {
        String[] strArr = new String[6];
        strArr[0] = address.getArea();
        strArr[1] = context.getString(R.string.address_placeholder_block) + " " + address.getBlock();
        strArr[2] = context.getString(R.string.address_placeholder_street) + " " + address.getStreet();
        strArr[3] = context.getString(R.string.kuwait_house) + " " + address.getHouseApartment();
        strArr[4] = address.getPhone();
        strArr[5] = address.getCountryName();
        return joinNonEmpty(strArr);
    }

    private static String formatKuwaitAddress(AddressKuwait address, Context context) {
        String[] strArr = new String[7];
        strArr[0] = address.getArea();
        strArr[1] = context.getString(R.string.address_placeholder_block) + " " + address.getBlock();
        strArr[2] = context.getString(R.string.address_placeholder_street) + " " + address.getStreet();
        // The avenue is only labelled when present; otherwise it becomes "" and joinNonEmpty drops
        // it, unlike block, street and house.
        strArr[3] = TextUtils.isEmpty(address.getAvenue()) ? "" : context.getString(R.string.kuwait_avenue) + " " + address.getAvenue();
        strArr[4] = context.getString(R.string.kuwait_house) + " " + address.getHouseApartment();
        strArr[5] = address.getPhone();
        strArr[6] = address.getCountryName();
        return joinNonEmpty(strArr);
    }

    /**
     * Returns the ordinal of the Ukraine delivery type enum for Ukraine users and null for every
     * other address type, so callers must handle a null result.
     */
    public static Integer getUkraineDeliveryType(User user) {
        switch (user.getAddressType()) {
            case Ukraine:
                return Integer.valueOf(user.getAddressUkraine().getDeliveryType().ordinal());
            default:
                return null;
        }
    }

    private static String formatOmanAddress(AddressOman address, Context context) {
        String[] strArr = new String[6];
        strArr[0] = address.getArea();
        strArr[1] = context.getString(R.string.address_placeholder_block) + " " + address.getBlock();
        strArr[2] = context.getString(R.string.address_placeholder_street) + " " + address.getStreet();
        strArr[3] = context.getString(R.string.kuwait_house) + " " + address.getHouseApartment();
        strArr[4] = address.getPhone();
        strArr[5] = address.getCountryName();
        return joinNonEmpty(strArr);
    }

    public static String formatOrderAddress(Order order, Context context) {
        // None is answered before the switch because the default branch would otherwise format the
        // generic address.
        if (order.getAddressType() == AddressType.None) {
            return "";
        }
        switch (order.getAddressType()) {
            case Kuwait:
                return formatKuwaitAddress(order.getAddressKuwait(), context);
            case Bahrain:
                return formatBahrainAddress(order.getAddressBahrain(), context);
            case Oman:
                return formatOmanAddress(order.getAddressOman(), context);
            case Qatar:
                return formatQatarAddress(order.getAddressQatar(), context);
            case SaudiArabia:
                return formatSaudiAddress(order.getAddressSaudiArabia(), context);
            case UnitedArabEmirates:
                return formatUaeAddress(order.getAddressUnitedArabEmirates(), context);
            case Ukraine:
                return formatUkraineAddress(order.getAddressUkraine(), context);
            default:
                return formatGenericAddress(order.getAddress(), context);
        }
    }

    /**
     * Qatar has no block part, so only area, street, house, phone and country are joined.
     */
    private static String formatQatarAddress(AddressQatar address, Context context) {
        String[] strArr = new String[5];
        strArr[0] = address.getArea();
        strArr[1] = context.getString(R.string.address_placeholder_street) + " " + address.getStreet();
        strArr[2] = context.getString(R.string.kuwait_house) + " " + address.getHouseApartment();
        strArr[3] = address.getPhone();
        strArr[4] = address.getCountryName();
        return joinNonEmpty(strArr);
    }

    private static String formatSaudiAddress(AddressSaudiArabia address, Context context) {
        String[] strArr = new String[6];
        strArr[0] = TextUtils.isEmpty(address.getArea()) ? "" : address.getArea();
        strArr[1] = TextUtils.isEmpty(address.getCity()) ? "" : address.getCity();
        // Street and house get their labels only when present, so a Saudi address with no street
        // shows no bare "Street" label.
        strArr[2] = TextUtils.isEmpty(address.getStreet()) ? "" : context.getString(R.string.address_placeholder_street) + " " + address.getStreet();
        strArr[3] = TextUtils.isEmpty(address.getHouseApartment()) ? "" : context.getString(R.string.kuwait_house) + " " + address.getHouseApartment();
        strArr[4] = address.getPhone();
        strArr[5] = address.getCountryName();
        return joinNonEmpty(strArr);
    }

    /**
     * Only Ukraine and the generic formatter use line1; Ukraine labels the city, the generic one
     * does not.
     */
    private static String formatUkraineAddress(AddressUkraine address, Context context) {
        String[] strArr = new String[4];
        strArr[0] = address.getLine1();
        strArr[1] = context.getString(R.string.address_placeholder_city) + " " + address.getCity();
        strArr[2] = address.getPhone();
        strArr[3] = address.getCountryName();
        return joinNonEmpty(strArr);
    }

    private static String formatUaeAddress(AddressUnitedArabEmirates address, Context context) {
        String[] strArr = new String[6];
        strArr[0] = TextUtils.isEmpty(address.getArea()) ? "" : address.getArea();
        strArr[1] = TextUtils.isEmpty(address.getCity()) ? "" : address.getCity();
        strArr[2] = TextUtils.isEmpty(address.getStreet()) ? "" : context.getString(R.string.address_placeholder_street) + " " + address.getStreet();
        strArr[3] = TextUtils.isEmpty(address.getHouseApartment()) ? "" : context.getString(R.string.kuwait_house) + " " + address.getHouseApartment();
        strArr[4] = address.getPhone();
        strArr[5] = address.getCountryName();
        return joinNonEmpty(strArr);
    }

    /**
     * Mirrors formatOrderAddress but reads the address objects held by the User.
     */
    public static String formatUserAddress(User user, Context context) {
        if (user.getAddressType() == AddressType.None) {
            return "";
        }
        switch (user.getAddressType()) {
            case Kuwait:
                return formatKuwaitAddress(user.getAddressKuwait(), context);
            case Bahrain:
                return formatBahrainAddress(user.getAddressBahrain(), context);
            case Oman:
                return formatOmanAddress(user.getAddressOman(), context);
            case Qatar:
                return formatQatarAddress(user.getAddressQatar(), context);
            case SaudiArabia:
                return formatSaudiAddress(user.getAddressSaudiArabia(), context);
            case UnitedArabEmirates:
                return formatUaeAddress(user.getAddressUnitedArabEmirates(), context);
            case Ukraine:
                return formatUkraineAddress(user.getAddressUkraine(), context);
            default:
                return formatGenericAddress(user.getAddress(), context);
        }
    }

    /**
     * Gulf formats with an area field return the area; Saudi Arabia, UAE, Ukraine and the generic
     * address return the city instead.
     */
    public static String getUserAreaOrCity(User user) {
        AddressType addressType = user.getAddressType();
        switch (addressType) {
            case Kuwait:
                return user.getAddressKuwait().getArea();
            case Bahrain:
                return user.getAddressBahrain().getArea();
            case Oman:
                return user.getAddressOman().getArea();
            case Qatar:
                return user.getAddressQatar().getArea();
            case SaudiArabia:
                return user.getAddressSaudiArabia().getCity();
            case UnitedArabEmirates:
                return user.getAddressUnitedArabEmirates().getCity();
            case Ukraine:
                return user.getAddressUkraine().getCity();
            default:
                return user.getAddress().getCity();
        }
    }

    /**
     * There is no None check here, so a user with AddressType.None reaches the default branch and
     * reads the generic address.
     */
    public static String getUserCountryName(User user) {
        AddressType addressType = user.getAddressType();
        switch (addressType) {
            case Kuwait:
                return user.getAddressKuwait().getCountryName();
            case Bahrain:
                return user.getAddressBahrain().getCountryName();
            case Oman:
                return user.getAddressOman().getCountryName();
            case Qatar:
                return user.getAddressQatar().getCountryName();
            case SaudiArabia:
                return user.getAddressSaudiArabia().getCountryName();
            case UnitedArabEmirates:
                return user.getAddressUnitedArabEmirates().getCountryName();
            case Ukraine:
                return user.getAddressUkraine().getCountryName();
            default:
                return user.getAddress().getCountryName();
        }
    }

    public static String getUserPhone(User user) {
        AddressType addressType = user.getAddressType();
        switch (addressType) {
            case Kuwait:
                return user.getAddressKuwait().getPhone();
            case Bahrain:
                return user.getAddressBahrain().getPhone();
            case Oman:
                return user.getAddressOman().getPhone();
            case Qatar:
                return user.getAddressQatar().getPhone();
            case SaudiArabia:
                return user.getAddressSaudiArabia().getPhone();
            case UnitedArabEmirates:
                return user.getAddressUnitedArabEmirates().getPhone();
            case Ukraine:
                return user.getAddressUkraine().getPhone();
            default:
                return user.getAddress().getPhone();
        }
    }
}
