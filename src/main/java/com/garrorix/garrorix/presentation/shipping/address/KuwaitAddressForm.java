/*
 * Kuwait address form with seven fields in this order: country, area, block, street, optional
 * avenue, house and phone. Area and country come from the setters, and the rest is typed.
 * `validate` flags empty required fields and checks the phone against the country prefix.
 * `clearUserAddresses` builds an `AddressKuwait` from the field values, carrying over the stored
 * area id when no new area was picked.
 */
package com.garrorix.garrorix.presentation.shipping.address;

import android.text.TextUtils;
import android.util.Patterns;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.address.AddressKuwait;
import com.garrorix.garrorix.data.model.address.AddressType;
import com.garrorix.garrorix.data.model.address.Area;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.presentation.shipping.AddressField;
import com.garrorix.garrorix.presentation.shipping.AddressFieldType;

import java.util.ArrayList;

public class KuwaitAddressForm extends AddressForm {

    public KuwaitAddressForm() {
        // Turns off the base class's area requirement flag for this form.
        areaRequired = false;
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
        fields.add(new AddressField(R.string.kuwait_avenue,
                R.string.kuwait_avenue,
                false,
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
    }

    /**
     * There is no early return here. The country is dereferenced by the phone check below, so
     * callers must pass a non-null country.
     */
    @Override
    public boolean validate(User user, Country country) {
        boolean allFieldsValid = true;
        // `&` rather than `&&` keeps evaluating, so every required field's flag is refreshed on
        // each call.
        for (AddressField field : fields) {
            if (field.isRequired()) {
                field.setValid(!TextUtils.isEmpty(field.getValue()));
                allFieldsValid = allFieldsValid & field.isValid();
            }
        }
        // In this form the phone is at index 6 because the avenue field sits before the house
        // field.
        AddressField phoneField = fields.get(6);
        phoneField.setValid(!TextUtils.isEmpty(phoneField.getValue()) &&
                phoneField.getValue().contains(formatPhonePrefix(country)) &&
                Patterns.PHONE.matcher(phoneField.getValue()).matches());

        // Equivalent to `(phone & allFieldsValid) && validateFields()`, so the localized-choice
        // check runs only after everything else passed.
        return phoneField.isValid() & allFieldsValid && validateFields();
    }

    @Override
    public void setArea(Area area) {
        // The area must be non-null; its localized name becomes the text of the area field.
        super.setArea(area);
        fields.get(1).setValue(this.area.getName().getLocalizedText());
    }

    @Override
    public void setCountry(Country country) {
        // Replaces the phone field's text with the country prefix alone. Call it before
        // `fillFromUser` if the saved number should survive.
        super.setCountry(country);
        fields.get(6).setValue(formatPhonePrefix(this.country));
    }

    @Override
    public void clearUserAddresses(User user, Country country) {
        // Must be read before the base class nulls the Kuwait address, or the fallback area id
        // below would be lost.
        AddressKuwait previousAddress = user.getAddressKuwait();
        super.clearUserAddresses(user, country);
        AddressKuwait address = new AddressKuwait();
        address.setCountryId(country.getId());
        // When there is neither a picked area nor a saved address, the area id is left unset
        // rather than given a value.
        if (area != null || previousAddress != null) {
            address.setAreaId(area == null ? previousAddress.getAreaId() : area.getId());
        }
        address.setBlock(fields.get(2).getValue());
        // Avenue is at index 4 and street at index 3, matching the constructor's add order even
        // though the setters are called out of that order.
        address.setAvenue(fields.get(4).getValue());
        address.setStreet(fields.get(3).getValue());
        address.setHouseApartment(fields.get(5).getValue());
        address.setPhone(fields.get(6).getValue());
        user.setAddressType(AddressType.Kuwait);
        user.setAddressKuwait(address);
    }

    @Override
    public void fillFromUser(User user) {
        // The fields are only overwritten when a Kuwait address is already saved on the user.
        AddressKuwait address = user.getAddressKuwait();
        if (address != null) {
            fields.get(0).setValue(address.getCountryName());
            fields.get(1).setValue(address.getArea());
            fields.get(2).setValue(address.getBlock());
            fields.get(3).setValue(address.getStreet());
            fields.get(4).setValue(address.getAvenue());
            fields.get(5).setValue(address.getHouseApartment());
            fields.get(6).setValue(address.getPhone());
        }
    }
}
