/*
 * Builds and checks the Qatar shipping address form and moves its values to and from the user's
 * stored Qatar address. The constructor fixes six fields, and every method reads them by position:
 * 0 country, 1 area, 2 street, 3 house/apartment, 4 phone, 5 additional directions. Reordering the
 * list breaks them all. Choosing a country seeds the phone field with that country's prefix, and
 * validate checks it. clearUserAddresses writes a new AddressQatar onto the user, and fillFromUser
 * restores display text from the stored one.
 */
package com.garrorix.garrorix.presentation.shipping.address;

import android.text.TextUtils;
import android.util.Patterns;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.address.AddressQatar;
import com.garrorix.garrorix.data.model.address.AddressType;
import com.garrorix.garrorix.data.model.address.Area;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.presentation.shipping.AddressField;
import com.garrorix.garrorix.presentation.shipping.AddressFieldType;

import java.util.ArrayList;

public class QatarAddressForm extends AddressForm {

    public QatarAddressForm() {
        super();

        fields = new ArrayList<>();
        fields.add(new AddressField(AddressFieldType.Country, R.string.address_placeholder_country, R.string.address_placeholder_country, true, false, true, false));
        fields.add(new AddressField(AddressFieldType.Area, R.string.address_placeholder_area, R.string.address_placeholder_area, true, false, true, false));
        fields.add(new AddressField(R.string.address_placeholder_street, R.string.address_placeholder_street, true, true));
        fields.add(new AddressField(R.string.kuwait_house, R.string.kuwait_house, true, true));
        fields.add(new AddressField(R.string.address_placeholder_phone, R.string.address_placeholder_phone, true, true, true));
        fields.add(new AddressField(R.string.address_placeholder_other, R.string.address_placeholder_additional_directions, false, true));
    }

    @Override
    public boolean validate(User user, Country selectedCountry) {
        // A missing country returns false at once, before any field is marked valid or invalid.
        if (selectedCountry == null) return false;

        boolean isValid = true;
        for (AddressField field :
                fields) {
            if (field.isRequired()) {
                // Every required field gets marked, because &= does not stop early; an empty or
                // null value marks it invalid.
                field.setValid(!TextUtils.isEmpty(field.getValue()));
                isValid &= field.isValid();
            }
        }

        // The phone number must carry the selected country's prefix
        AddressField phoneNumberField = fields.get(4);
        // This stricter phone check replaces the mark the loop gave the phone field. The value
        // must be non-empty, contain the prefix of selectedCountry and match Patterns.PHONE.
        phoneNumberField.setValid(!TextUtils.isEmpty(phoneNumberField.getValue()) && phoneNumberField.getValue().contains(formatPhonePrefix(selectedCountry)) && Patterns.PHONE.matcher(phoneNumberField.getValue()).matches());
        isValid &= phoneNumberField.isValid();

        // Because && short-circuits, the base validateFields runs only when every check above
        // passed.
        return isValid && validateFields();
    }

    @Override
    public void setArea(Area area) {
        // super.setArea must run first, since the area's localized name is read back from
        // this.area.
        super.setArea(area);
        fields.get(1).setValue(this.area.getName().getLocalizedText());
    }

    @Override
    public void setCountry(Country country) {
        super.setCountry(country);
        // Overwrites the phone field with the new country's prefix, discarding any number typed
        // before.
        fields.get(4).setValue(formatPhonePrefix(this.country));
    }

    @Override
    public void clearUserAddresses(User user, Country country) {

        // Read before the super call, so this is the address as it was before that call.
        final AddressQatar oldAddressQatar = user.getAddressQatar();

        super.clearUserAddresses(user, country);
        AddressQatar addressQatar = new AddressQatar();
        addressQatar.setCountryID(country.getId());
        // If no area was picked in this form, the stored area ID is kept. This happens after
        // fillFromUser, which sets only text.
        addressQatar.setAreaID(area == null ? oldAddressQatar.getAreaID() : area.getId());
        addressQatar.setStreet(fields.get(2).getValue());
        addressQatar.setHouseApartment(fields.get(3).getValue());
        addressQatar.setPhone(fields.get(4).getValue());
        addressQatar.setAdditionalDirections(fields.get(5).getValue());

        user.setAddressType(AddressType.Qatar);
        user.setAddressQatar(addressQatar);
    }

    @Override
    public void fillFromUser(User user) {
        AddressQatar addressQatar = user.getAddressQatar();
        // Without a stored Qatar address, no field changes; this method only copies names and sets
        // no area object.
        if (addressQatar != null) {
            fields.get(0).setValue(addressQatar.getCountryName());
            fields.get(1).setValue(addressQatar.getArea());
            fields.get(2).setValue(addressQatar.getStreet());
            fields.get(3).setValue(addressQatar.getHouseApartment());
            fields.get(4).setValue(addressQatar.getPhone());
            fields.get(5).setValue(addressQatar.getAdditionalDirections());
        }
    }
}
