/*
 * International address form with six fields in this order: country, city, address line, optional
 * state, zip and phone. All of these are typed except the picked country. `validate` flags empty
 * required fields and checks the phone against the country's prefix. `clearUserAddresses` writes
 * the values into a generic `Address` on the user and sets the address type to International.
 */
package com.garrorix.garrorix.presentation.shipping.address;

import android.text.TextUtils;
import android.util.Patterns;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.address.Address;
import com.garrorix.garrorix.data.model.address.AddressType;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.presentation.shipping.AddressField;
import com.garrorix.garrorix.presentation.shipping.AddressFieldType;

import java.util.ArrayList;

public class InternationalAddressForm extends AddressForm {

    public InternationalAddressForm() {

        fields = new ArrayList<>();
        fields.add(new AddressField(AddressFieldType.Country,
                R.string.address_placeholder_country,
                R.string.address_placeholder_country,
                true,
                false,
                true,
                false));
        fields.add(new AddressField(R.string.address_placeholder_city,
                R.string.address_placeholder_city,
                true,
                true));
        fields.add(new AddressField(R.string.address_placeholder_address,
                R.string.address_placeholder_address,
                true,
                true));
        fields.add(new AddressField(R.string.address_placeholder_state,
                R.string.address_placeholder_state,
                false,
                true));
        fields.add(new AddressField(R.string.address_placeholder_zip,
                R.string.address_placeholder_zip,
                true,
                true));
        fields.add(new AddressField(R.string.address_placeholder_phone,
                R.string.address_placeholder_phone,
                true,
                true,
                true));

    }

    /**
     * A null country fails at once without touching any field flags.
     */
    @Override
    public boolean validate(User user, Country country) {
        if (country == null) {
            return false;
        }
        boolean valid = true;
        // Every required field is visited and flagged, even after one has failed.
        for (AddressField field : fields) {
            if (field.isRequired()) {
                field.setValid(!TextUtils.isEmpty(field.getValue()));
                valid &= field.isValid();
            }
        }
        AddressField phoneField = fields.get(5);
        // Replaces the loop's flag for the phone. The value must contain "+<prefix>", for example
        // "+44" for prefix 44, and match the platform phone pattern.
        phoneField.setValid(!TextUtils.isEmpty(phoneField.getValue()) &&
                phoneField.getValue().contains(formatPhonePrefix(country)) &&
                Patterns.PHONE.matcher(phoneField.getValue()).matches());

        // Parsed as `(phone & valid) && validateFields()`, so the localized-choice check is
        // skipped once anything above has failed.
        return phoneField.isValid() & valid && validateFields();
    }

    @Override
    public void setCountry(Country country) {
        // Resets the phone field to the bare prefix, discarding any number already there.
        super.setCountry(country);
        fields.get(5).setValue(formatPhonePrefix(this.country));
    }

    @Override
    public void clearUserAddresses(User user, Country country) {
        // Only text fields are stored here, so there is no earlier address to read before the base
        // class clears it.
        super.clearUserAddresses(user, country);
        Address address = new Address();
        address.setCountryId(country.getId());
        address.setCity(fields.get(1).getValue());
        address.setLine1(fields.get(2).getValue());
        address.setPostCode(fields.get(4).getValue());
        // The free-text state field at index 3 is stored as a state or province code. When left
        // empty, that empty value is saved.
        address.setStateOrProvinceCode(fields.get(3).getValue());
        address.setPhone(fields.get(5).getValue());
        user.setAddressType(AddressType.International);
        user.setAddress(address);
    }

    @Override
    public void fillFromUser(User user) {
        // Leaves the fields untouched when the user has no generic address saved.
        Address address = user.getAddress();
        if (address != null) {
            fields.get(0).setValue(address.getCountryName());
            fields.get(1).setValue(address.getCity());
            fields.get(2).setValue(address.getLine1());
            fields.get(3).setValue(address.getStateOrProvinceCode());
            fields.get(4).setValue(address.getPostCode());
            fields.get(5).setValue(address.getPhone());
        }
    }
}
