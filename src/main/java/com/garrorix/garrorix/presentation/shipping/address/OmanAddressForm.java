/*
 * Oman address form with eight fields in this order: country, area, optional block, street,
 * optional way, house, phone and optional additional directions. Area and country are set through
 * the setters, and the rest is typed. `validate` flags empty required fields and checks the phone
 * against the country prefix. `clearUserAddresses` stores the values as an `AddressOman` on the
 * user, reusing the saved area id when no area was picked.
 */
package com.garrorix.garrorix.presentation.shipping.address;

import android.text.TextUtils;
import android.util.Patterns;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.address.AddressOman;
import com.garrorix.garrorix.data.model.address.AddressType;
import com.garrorix.garrorix.data.model.address.Area;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.presentation.shipping.AddressField;
import com.garrorix.garrorix.presentation.shipping.AddressFieldType;

import java.util.ArrayList;

public class OmanAddressForm extends AddressForm {

    public OmanAddressForm() {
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
                false,
                true));
        fields.add(new AddressField(R.string.address_placeholder_street,
                R.string.address_placeholder_street,
                true,
                true));
        fields.add(new AddressField(R.string.address_placeholder_way,
                R.string.address_placeholder_way,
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
        fields.add(new AddressField(R.string.address_placeholder_other,
                R.string.address_placeholder_additional_directions,
                false,
                true));
    }

    /**
     * A null country fails immediately, leaving field flags untouched.
     */
    @Override
    public boolean validate(User user, Country country) {
        if (country == null) {
            return false;
        }
        boolean valid = true;
        // Both block and way are optional here, so only country, area, street, house and phone are
        // flagged by this loop.
        for (AddressField field : fields) {
            if (field.isRequired()) {
                field.setValid(!TextUtils.isEmpty(field.getValue()));
                valid = valid & field.isValid();
            }
        }
        AddressField phoneField = fields.get(6);
        // The phone at index 6 must be non-empty, contain "+<prefix>" for the country and match
        // the platform phone pattern. This result replaces the loop's flag.
        phoneField.setValid(!TextUtils.isEmpty(phoneField.getValue()) &&
                phoneField.getValue().contains(formatPhonePrefix(country)) &&
                Patterns.PHONE.matcher(phoneField.getValue()).matches());

        // The localized-choice check is reached only if the phone and the required fields passed,
        // since `&` groups before `&&`.
        return phoneField.isValid() & valid && validateFields();
    }

    @Override
    public void setArea(Area area) {
        // The area must be non-null; its localized name fills the field at index 1.
        super.setArea(area);
        fields.get(1).setValue(this.area.getName().getLocalizedText());
    }

    @Override
    public void setCountry(Country country) {
        // Puts only the "+<prefix>" text into the phone field, replacing any number already
        // entered there.
        super.setCountry(country);
        fields.get(6).setValue(formatPhonePrefix(this.country));
    }

    @Override
    public void clearUserAddresses(User user, Country country) {
        // Read before the base class nulls it, so its area id can still be used below.
        AddressOman previousAddress = user.getAddressOman();
        super.clearUserAddresses(user, country);
        AddressOman address = new AddressOman();
        address.setCountryID(country.getId());
        // Uses the picked area's id, or else the saved Oman area id, or else 0.
        address.setAreaID(area == null ? (previousAddress == null ? 0 : previousAddress.getAreaID()) : area.getId());
        address.setBlock(fields.get(2).getValue());
        address.setStreet(fields.get(3).getValue());
        address.setWay(fields.get(4).getValue());
        address.setHouseApartment((fields.get(5).getValue()));
        address.setPhone(fields.get(6).getValue());
        address.setAdditionalDirections((fields.get(7).getValue()));
        user.setAddressType(AddressType.Oman);
        user.setAddressOman(address);
    }

    @Override
    public void fillFromUser(User user) {
        // Nothing is filled when the user has no saved Oman address.
        AddressOman address = user.getAddressOman();
        if (address != null) {
            fields.get(0).setValue(address.getCountryName());
            fields.get(1).setValue(address.getArea());
            fields.get(2).setValue(address.getBlock());
            fields.get(3).setValue(address.getStreet());
            fields.get(4).setValue(address.getWay());
            fields.get(5).setValue(address.getHouseApartment());
            fields.get(6).setValue(address.getPhone());
            fields.get(7).setValue((address.getAdditionalDirections()));
        }
    }
}
