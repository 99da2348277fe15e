/*
 * Bahrain address form with seven fields in this order: country, area, block, street, house,
 * phone, additional directions. Area and country come from pickers through the setters, and the
 * rest is typed. `validate` marks required fields and checks the phone against the country prefix.
 * `clearUserAddresses` turns the field values into an `AddressBahrain` on the user, keeping the
 * previously saved area id when no area was picked.
 */
package com.garrorix.garrorix.presentation.shipping.address;

import android.text.TextUtils;
import android.util.Patterns;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.address.AddressBahrain;
import com.garrorix.garrorix.data.model.address.AddressType;
import com.garrorix.garrorix.data.model.address.Area;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.presentation.shipping.AddressField;
import com.garrorix.garrorix.presentation.shipping.AddressFieldType;

import java.util.ArrayList;

public class BahrainAddressForm extends AddressForm {
    public BahrainAddressForm() {
        fields = new ArrayList<>();
        fields.add(new AddressField(AddressFieldType.Country,
                R.string.address_placeholder_country,
                R.string.address_placeholder_country,
                true,
                false,
                true,
                false));
        fields.add(new AddressField(AddressFieldType.Area,
                R.string.address_placeholder_area,
                R.string.address_placeholder_area,
                true,
                false,
                true,
                false));
        fields.add(new AddressField(R.string.address_placeholder_block,
                R.string.address_placeholder_block,
                true,
                true));
        fields.add(new AddressField(R.string.address_placeholder_street,
                R.string.address_placeholder_street,
                true,
                true));
        fields.add(new AddressField(R.string.kuwait_house,
                R.string.kuwait_house,
                true,
                true));
        fields.add(new AddressField(R.string.address_placeholder_phone,
                R.string.address_placeholder_phone,
                true,
                true,
                true));
        fields.add(new AddressField(R.string.address_placeholder_other,
                R.string.address_placeholder_additional_directions,
                false,
                true));
    }

    /**
     * Returns false at once for a null country, leaving every field's valid flag as it was.
     */
    @Override
    public boolean validate(User user, Country country) {
        if (country == null) {
            return false;
        }
        boolean valid = true;
        // Uses a non-short-circuit `&=` so every required field gets its flag set, letting the UI
        // mark all empty fields at once.
        for (AddressField field : fields) {
            if (field.isRequired()) {
                field.setValid(!TextUtils.isEmpty(field.getValue()));
                valid &= field.isValid();
            }
        }
        AddressField phoneField = fields.get(5);
        // Overrides the flag the loop gave the phone field. A value like "+973 1234" must be
        // non-empty, contain "+<prefix>" and match the platform phone pattern.
        phoneField.setValid(!TextUtils.isEmpty(phoneField.getValue()) &&
                phoneField.getValue().contains(formatPhonePrefix(country)) &&
                Patterns.PHONE.matcher(phoneField.getValue()).matches());

        // `&` binds tighter than `&&`, so `validateFields` only runs when the phone and every
        // required field passed.
        return phoneField.isValid() & valid && validateFields();
    }

    @Override
    public void setArea(Area area) {
        // The area must not be null, since its localized name is copied into the area field at
        // index 1.
        super.setArea(area);
        fields.get(1).setValue(this.area.getName().getLocalizedText());
    }

    @Override
    public void setCountry(Country country) {
        // Overwrites whatever is in the phone field with just the prefix. Calling this after
        // `fillFromUser` therefore replaces a saved phone number, while calling it before keeps
        // the saved one.
        super.setCountry(country);
        fields.get(5).setValue(formatPhonePrefix(this.country));
    }

    @Override
    public void clearUserAddresses(User user, Country country) {
        // Read before the base class clears it, so the old area id can be reused.
        AddressBahrain addressBahrain = user.getAddressBahrain();
        super.clearUserAddresses(user, country);
        AddressBahrain address = new AddressBahrain();
        address.setCountryId(country.getId());
        // Prefers the picked area. Otherwise it reuses the saved Bahrain area id, and falls back
        // to 0 when neither exists.
        address.setAreaId(area == null ? (addressBahrain == null ? 0 : addressBahrain.getAreaId()) : area.getId());
        address.setBlock(fields.get(2).getValue());
        address.setStreet(fields.get(3).getValue());
        address.setHouseApartment(fields.get(4).getValue());
        address.setPhone(fields.get(5).getValue());
        address.setAdditionalDirections((fields.get(6).getValue()));
        user.setAddressType(AddressType.Bahrain);
        user.setAddressBahrain(address);
    }

    @Override
    public void fillFromUser(User user) {
        // Nothing is changed when the user has no Bahrain address, leaving the fields as the
        // constructor or setters left them.
        AddressBahrain address = user.getAddressBahrain();
        if (address != null) {
            fields.get(0).setValue(address.getCountryName());
            fields.get(1).setValue(address.getArea());
            fields.get(2).setValue(address.getBlock());
            fields.get(3).setValue(address.getStreet());
            fields.get(4).setValue(address.getHouseApartment());
            fields.get(5).setValue(address.getPhone());
            fields.get(6).setValue((address.getAdditionalDirections()));
        }
    }
}
