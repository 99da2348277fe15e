/*
 * Builds and checks the Ukraine shipping form, where delivery goes to a warehouse chosen within a
 * city. Four fields are read by fixed position: 0 country, 1 city, 2 warehouse, 3 phone. Choosing
 * a country seeds the phone prefix, and validate requires it. clearUserAddresses writes a new
 * AddressUkraine with warehouse delivery, keeping stored city and warehouse IDs when none were
 * picked. fillFromUser passes the stored city ID to the base form before copying the display text.
 */
package com.garrorix.garrorix.presentation.shipping.address;

import android.text.TextUtils;
import android.util.Patterns;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.address.AddressType;
import com.garrorix.garrorix.data.model.address.AddressUkraine;
import com.garrorix.garrorix.data.model.address.City;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.address.DeliveryType;
import com.garrorix.garrorix.data.model.address.Warehouse;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.presentation.shipping.AddressField;
import com.garrorix.garrorix.presentation.shipping.AddressFieldType;

import java.util.ArrayList;

public class UkraineAddressForm extends AddressForm {

    public UkraineAddressForm() {
        super();

        stateRequired = false;
        enabled = true;

        fields = new ArrayList<>();
        fields.add(new AddressField(AddressFieldType.Country, R.string.address_placeholder_country, R.string.address_placeholder_country, true, false, true, false));
        fields.add(new AddressField(AddressFieldType.City, R.string.address_placeholder_city, R.string.address_placeholder_city, true, false, true, false));
        fields.add(new AddressField(AddressFieldType.Warehouse, R.string.address_placeholder_warehouse, R.string.address_placeholder_warehouse, true, false, true, false));
        fields.add(new AddressField(R.string.address_placeholder_phone, R.string.address_placeholder_phone, true, true, true));
    }

    @Override
    public boolean validate(User user, Country selectedCountry) {
        // A missing country fails validation without marking any field.
        if (selectedCountry == null) return false;

        boolean isValid = true;
        for (AddressField field :
                fields) {
            if (field.isRequired()) {
                // Each required field is marked, since &= keeps going after a failure.
                field.setValid(!TextUtils.isEmpty(field.getValue()));
                isValid &= field.isValid();
            }
        }

        // The phone number must carry the selected country's prefix
        AddressField phoneNumberField = fields.get(3);
        // The phone mark from the loop is replaced here. The value must be non-empty, hold the
        // selected country's prefix and match Patterns.PHONE.
        phoneNumberField.setValid(!TextUtils.isEmpty(phoneNumberField.getValue()) && phoneNumberField.getValue().contains(formatPhonePrefix(selectedCountry)) && Patterns.PHONE.matcher(phoneNumberField.getValue()).matches());
        isValid &= phoneNumberField.isValid();

        // The base validateFields runs only if everything above passed.
        return isValid && validateFields();
    }

    @Override
    public void setCountry(Country country) {
        super.setCountry(country);
        // Overwrites any typed phone with the new country's prefix.
        fields.get(3).setValue(formatPhonePrefix(this.country));
    }

    @Override
    public void clearUserAddresses(User user, Country country) {

        // Read before the super call, so the fallbacks use the address as it was before that call.
        final AddressUkraine oldAddressUkraine = user.getAddressUkraine();

        super.clearUserAddresses(user, country);
        AddressUkraine addressUkraine = new AddressUkraine();
        addressUkraine.setCountryId(country.getId());
        // If no city object was chosen in this form, the stored city ID is kept.
        addressUkraine.setCityID(city != null ? city.getId() : oldAddressUkraine.getCityID());
        // Only warehouse delivery is ever written by this form.
        addressUkraine.setDeliveryType(DeliveryType.Warehouse);
        // If no warehouse was picked, the stored warehouse ID is kept.
        addressUkraine.setWarehouseID(warehouse != null ? warehouse.getId() : oldAddressUkraine.getWarehouseID());
        addressUkraine.setPhone(fields.get(3).getValue());

        user.setAddressType(AddressType.Ukraine);
        user.setAddressUkraine(addressUkraine);
    }

    @Override
    public void fillFromUser(User user) {
        AddressUkraine addressUkraine = user.getAddressUkraine();
        if (addressUkraine != null) {
            // The stored city ID goes to the base form first; the fields below receive only
            // display text.
            setCityId(addressUkraine.getCityID());
            fields.get(0).setValue(addressUkraine.getCountryName());
            fields.get(1).setValue(addressUkraine.getCity());
            // The warehouse field shows the stored address's first line.
            fields.get(2).setValue(addressUkraine.getLine1());
            fields.get(3).setValue(addressUkraine.getPhone());
        }
    }
}
