/*
 * Fallback form for countries with no supported address type, showing only the country field. It
 * never validates, and it neither reads nor writes any address on the user.
 */
package com.garrorix.garrorix.presentation.shipping.address;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.presentation.shipping.AddressField;
import com.garrorix.garrorix.presentation.shipping.AddressFieldType;

import java.util.ArrayList;

public class NoAddressForm extends AddressForm {

    public NoAddressForm() {
        fields = new ArrayList<>();
        fields.add(new AddressField(AddressFieldType.Country,
                R.string.address_placeholder_country,
                R.string.address_placeholder_country,
                true,
                false,
                true,
                false));
    }

    /**
     * Always false, so an address for such a country can never be accepted.
     */
    @Override
    public boolean validate(User user, Country country) {
        return false;
    }

    /**
     * Does nothing, unlike other forms, so the user's stored addresses and address type stay as
     * they were.
     */
    @Override
    public void clearUserAddresses(User user, Country country) {

    }

    @Override
    public void fillFromUser(User user) {

    }
}
