/*
 * Form for international countries that are split into states, with six fields in this order:
 * country, state, city, address, zip and phone. Country and state are chosen through the setters,
 * and the state field shows the picked state's name. `validate` flags empty required fields and
 * checks the phone prefix. `clearUserAddresses` writes a generic `Address` with a state id,
 * reusing the stored one when no state was picked in this session.
 */
package com.garrorix.garrorix.presentation.shipping.address;

import android.text.TextUtils;
import android.util.Patterns;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.address.Address;
import com.garrorix.garrorix.data.model.address.AddressType;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.address.State;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.presentation.shipping.AddressField;
import com.garrorix.garrorix.presentation.shipping.AddressFieldType;

import java.util.ArrayList;

public class InternationalStateAddressForm extends AddressForm {

    /**
     * Sets the state requirement here as well as in `forCountry`, so the flag holds even when this
     * form is built directly.
     */
    public InternationalStateAddressForm() {
        stateRequired = true;
        fields = new ArrayList<>();
        fields.add(new AddressField(AddressFieldType.Country,
                R.string.address_placeholder_country,
                R.string.address_placeholder_country,
                true,
                true,
                true,
                false));
        fields.add(new AddressField(AddressFieldType.State,
                R.string.address_placeholder_state,
                R.string.address_placeholder_state,
                true,
                true,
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
     * A null country returns false before any field flag is updated.
     */
    @Override
    public boolean validate(User user, Country country) {
        if (country == null) {
            return false;
        }
        boolean valid = true;
        for (AddressField field : fields) {
            if (field.isRequired()) {
                field.setValid(!TextUtils.isEmpty(field.getValue()));
                valid &= field.isValid();
            }
        }
        AddressField phoneField = fields.get(5);
        // The phone at index 5 is valid only if it is non-empty, contains "+<prefix>" for the
        // given country and matches the platform phone pattern. This replaces the flag set in the
        // loop.
        phoneField.setValid(!TextUtils.isEmpty(phoneField.getValue()) &&
                phoneField.getValue().contains(formatPhonePrefix(country)) &&
                Patterns.PHONE.matcher(phoneField.getValue()).matches());

        // `validateFields` runs only when the phone and required fields already passed, because
        // `&` is evaluated before `&&`.
        return phoneField.isValid() & valid && validateFields();
    }

    @Override
    public void setCountry(Country country) {
        // A null country is ignored, so the previous country and the phone field's current text
        // both stay as they were.
        if (country == null) {
            return;
        }
        super.setCountry(country);
        fields.get(5).setValue(formatPhonePrefix(this.country));
    }

    @Override
    public void setState(State state) {
        // The state must not be null, as its name is read to fill the field at index 1.
        super.setState(state);
        fields.get(1).setValue(this.state.getName());
    }

    @Override
    public void clearUserAddresses(User user, Country country) {
        // Captured before the base class clears the user's addresses, so its state id can serve as
        // a fallback.
        Address alreadySavedAddress = user.getAddress();
        super.clearUserAddresses(user, country);
        Address address = new Address();
        address.setCountryId(country.getId());
        // Uses the picked state's id if there is one. Otherwise it uses the saved address's state
        // id, or 0 when the user had no address. The state field's text itself is not stored.
        address.setStateId(state == null ? (alreadySavedAddress == null ? 0 : alreadySavedAddress.getStateId()) : state.getId());
        address.setCity(fields.get(2).getValue());
        address.setLine1(fields.get(3).getValue());
        address.setPostCode(fields.get(4).getValue());
        address.setPhone(fields.get(5).getValue());
        user.setAddressType(AddressType.International);
        user.setAddress(address);
    }

    @Override
    public void fillFromUser(User user) {
        // With no saved address the fields keep their current values. The saved state code is
        // shown as text in the state field at index 1.
        Address address = user.getAddress();
        if (address != null) {
            fields.get(0).setValue(address.getCountryName());
            fields.get(1).setValue(address.getStateOrProvinceCode());
            fields.get(2).setValue(address.getCity());
            fields.get(3).setValue(address.getLine1());
            fields.get(4).setValue(address.getPostCode());
            fields.get(5).setValue(address.getPhone());
        }
    }
}
