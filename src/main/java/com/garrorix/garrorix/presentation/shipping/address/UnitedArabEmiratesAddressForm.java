/*
 * Builds and checks the United Arab Emirates shipping form and converts it to and from the user's
 * stored address of that type. Seven fields are read by fixed position: 0 country, 1 city, 2 area,
 * 3 street, 4 house/apartment, 5 phone, 6 additional directions. Picking a city clears the area
 * and enables its field only when the city has areas. Picking a country seeds the phone prefix
 * that validate demands. clearUserAddresses builds a new AddressUnitedArabEmirates and falls back
 * to stored city and area IDs when nothing was picked.
 */
package com.garrorix.garrorix.presentation.shipping.address;

import android.text.TextUtils;
import android.util.Patterns;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.address.AddressType;
import com.garrorix.garrorix.data.model.address.AddressUnitedArabEmirates;
import com.garrorix.garrorix.data.model.address.Area;
import com.garrorix.garrorix.data.model.address.City;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.presentation.shipping.AddressField;
import com.garrorix.garrorix.presentation.shipping.AddressFieldType;

import java.util.ArrayList;
import java.util.List;

public class UnitedArabEmiratesAddressForm extends AddressForm {

    public UnitedArabEmiratesAddressForm() {
        super();

        fields = new ArrayList<>();
        fields.add(new AddressField(AddressFieldType.Country, R.string.address_placeholder_country, R.string.address_placeholder_country, true, false, true, false));
        fields.add(new AddressField(AddressFieldType.City, R.string.address_placeholder_city, R.string.address_placeholder_city, true, false, true, false));
        fields.add(new AddressField(AddressFieldType.Area, R.string.address_placeholder_area, R.string.address_placeholder_area, false, false, false, false));
        fields.add(new AddressField(R.string.address_placeholder_street, R.string.address_placeholder_street, true, true));
        fields.add(new AddressField(R.string.kuwait_house, R.string.kuwait_house, true, true));
        fields.add(new AddressField(R.string.address_placeholder_phone, R.string.address_placeholder_phone, true, true, true));
        fields.add(new AddressField(R.string.address_placeholder_other, R.string.address_placeholder_additional_directions, false, true));
    }

    @Override
    public boolean validate(User user, Country selectedCountry) {
        // A missing country returns false before any field is marked.
        if (selectedCountry == null) return false;

        boolean isValid = true;
        for (AddressField field :
                fields) {
            if (field.isRequired()) {
                // Only fields reporting isRequired are checked here; &= lets every one of them be
                // marked even after a failure.
                field.setValid(!TextUtils.isEmpty(field.getValue()));
                isValid &= field.isValid();
            }
        }

        // The phone number must carry the selected country's prefix
        AddressField phoneNumberField = fields.get(5);
        // This replaces the loop's mark on the phone field. The value must be non-empty, contain
        // the prefix of selectedCountry and match Patterns.PHONE.
        phoneNumberField.setValid(!TextUtils.isEmpty(phoneNumberField.getValue()) && phoneNumberField.getValue().contains(formatPhonePrefix(selectedCountry)) && Patterns.PHONE.matcher(phoneNumberField.getValue()).matches());
        isValid &= phoneNumberField.isValid();

        // The base validateFields runs only when the checks above all passed, because &&
        // short-circuits.
        return isValid && validateFields();
    }

    @Override
    public void setArea(Area area) {
        super.setArea(area);
        // Depends on super.setArea having stored the area in this.area.
        fields.get(2).setValue(this.area.getName().getLocalizedText());
    }

    @Override
    public void setCityAndAreas(City city, List<Area> areas) {
        super.setCityAndAreas(city, areas);
        fields.get(1).setValue(this.city.getName().getLocalizedText());
        // The area field is enabled only for a set city whose areas list is non-null and
        // non-empty.
        fields.get(2).setEnabled(!(this.city == null || areas == null || areas.isEmpty()));
        // The shown area and this.area are both reset, so an area chosen under the previous city
        // cannot be saved with the new one.
        fields.get(2).setValue("");
        this.area = null;
    }

    @Override
    public void setCountry(Country country) {
        super.setCountry(country);
        // Replaces any typed phone with the new country's prefix.
        fields.get(5).setValue(formatPhonePrefix(this.country));
    }

    @Override
    public void clearUserAddresses(User user, Country country) {

        // Captured before the super call, so the fallbacks use the address as it was before that
        // call.
        final AddressUnitedArabEmirates oldAddressUnitedArabEmirates = user.getAddressUnitedArabEmirates();

        super.clearUserAddresses(user, country);
        AddressUnitedArabEmirates addressUnitedArabEmirates = new AddressUnitedArabEmirates();
        addressUnitedArabEmirates.setCountryId(country.getId());
        // No city picked in this form keeps the stored city ID.
        addressUnitedArabEmirates.setCityId(city == null ? oldAddressUnitedArabEmirates.getCityId() : city.getId());
        // A newly chosen city without an area clears the stored area
        addressUnitedArabEmirates.setAreaId(area != null ? Integer.valueOf(area.getId()) : city != null ? null : oldAddressUnitedArabEmirates.getAreaId());
        addressUnitedArabEmirates.setStreet(fields.get(3).getValue());
        addressUnitedArabEmirates.setHouseApartment(fields.get(4).getValue());
        addressUnitedArabEmirates.setPhone(fields.get(5).getValue());
        addressUnitedArabEmirates.setAdditionalDirections(fields.get(6).getValue());

        user.setAddressType(AddressType.UnitedArabEmirates);
        user.setAddressUnitedArabEmirates(addressUnitedArabEmirates);
    }

    @Override
    public void fillFromUser(User user) {
        AddressUnitedArabEmirates addressUnitedArabEmirates = user.getAddressUnitedArabEmirates();
        // A user without a stored address of this type leaves the form untouched.
        if (addressUnitedArabEmirates != null) {
            fields.get(0).setValue(addressUnitedArabEmirates.getCountryName());
            fields.get(1).setValue(addressUnitedArabEmirates.getCity());
            fields.get(2).setValue(addressUnitedArabEmirates.getArea());
            // The area becomes editable only if the stored address names a city.
            fields.get(2).setEnabled(!TextUtils.isEmpty(addressUnitedArabEmirates.getCity()));
            fields.get(3).setValue(addressUnitedArabEmirates.getStreet());
            fields.get(4).setValue(addressUnitedArabEmirates.getHouseApartment());
            fields.get(5).setValue(addressUnitedArabEmirates.getPhone());
            fields.get(6).setValue(addressUnitedArabEmirates.getAdditionalDirections());
        }
    }
}
