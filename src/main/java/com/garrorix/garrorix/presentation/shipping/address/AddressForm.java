/*
 * Models a country-specific shipping address form as an ordered list of fields, plus the area,
 * state and country the user picked from lists. `forCountry` picks the subclass from the country's
 * address type. Callers then fill the fields from a saved user (`fillFromUser`) or from picker
 * setters, and check them with `validate`. Finally `clearUserAddresses` wipes every address kind
 * on the user and lets the subclass write its own. Subclasses reach fields by fixed list index, so
 * each constructor's add order is what their other methods rely on.
 */
package com.garrorix.garrorix.presentation.shipping.address;

import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.data.model.address.AddressType;
import com.garrorix.garrorix.data.model.address.Area;
import com.garrorix.garrorix.data.model.address.City;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.address.State;
import com.garrorix.garrorix.data.model.address.Warehouse;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;
import com.garrorix.garrorix.presentation.shipping.AddressField;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AddressForm {

    /**
     * Built by each subclass constructor. Positions in this list are hard-coded in the subclass
     * methods, so inserting or reordering entries means updating every index there.
     */
    protected List<AddressField> fields;
    protected Area area;
    protected Country country;
    protected City city;
    protected Integer cityId;
    protected State state;
    protected Warehouse warehouse;
    protected boolean enabled;
    /**
     * Defaults to true; the Kuwait form sets it to false in its constructor.
     */
    protected boolean areaRequired = true;
    protected boolean stateRequired = false;

    /**
     * A null country maps to `AddressType.None`, so it falls through to `default` and yields a
     * `NoAddressForm`. An International country whose `isState()` is true gets the form with a
     * state picker and `stateRequired` set from that flag. Any International country where it is
     * false gets the plain international form.
     */
    public static AddressForm forCountry(Country country) {
        AddressType addressType = country == null ? AddressType.None : country.getAddressType();
        switch (addressType) {
            case International:
                if (country.isState()) {
                    InternationalStateAddressForm form = new InternationalStateAddressForm();
                    form.stateRequired = country.isState();
                    return form;
                }
                return new InternationalAddressForm();
            case Kuwait:
                return new KuwaitAddressForm();
            case Bahrain:
                return new BahrainAddressForm();
            case Qatar:
                return new QatarAddressForm();
            case Oman:
                return new OmanAddressForm();
            case SaudiArabia:
                return new SaudiArabiaAddressForm();
            case UnitedArabEmirates:
                return new UnitedArabEmiratesAddressForm();
            case Ukraine:
                return new UkraineAddressForm();
            default:
                return new NoAddressForm();
        }
    }
    public List<AddressField> getFields() {
        return fields;
    }

    public City getCity() {
        return city;
    }

    public Integer getCityId() {
        return cityId;
    }

    public abstract boolean validate(User user, Country country);

    /**
     * Builds a plus sign followed by the country's phone prefix, so prefix 44 gives "+44".
     * Subclasses use it both to prefill the phone field and to check the typed number. The country
     * must not be null because it is dereferenced here.
     */
    protected String formatPhonePrefix(Country country) {

        return String.format(LocaleUtils.getSupportedLocale(),
                "+%s",
                country.getPhonePrefix());
    }

    // Fields offering localized choices must hold one of the offered strings.
    boolean validateFields() {
        // Fields with no localized choices, or with a null value, are skipped, so free-text fields
        // always pass this check.
        for (AddressField field : fields) {
            if (field.getLocalizedValues() != null &&
                    !field.getLocalizedValues().isEmpty() &&
                    field.getValue() != null) {

                // Every string of every localized entry goes into one set, so a value matches if
                // it equals any translation of any offered choice.
                Set<String> valuesMap = new HashSet<>();
                for (TextWithLocalization textWithLocalization : field.getLocalizedValues()) {
                    valuesMap.addAll(Arrays.asList(textWithLocalization.getStrings()));
                }

                // Returns at the first mismatch: only that field is flagged invalid, and later
                // fields are not checked on this call.
                if (!valuesMap.contains(field.getValue())) {
                    field.setValid(false);
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isStateRequired() {
        return stateRequired;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public abstract void fillFromUser(User user);

    public void setArea(Area area) {
        this.area = area;
    }

    /**
     * The city must not be null since its id is copied at once. This keeps `cityId` in step with
     * `city`.
     */
    public void setCity(City city) {
        this.city = city;
        setCityId(city.getId());
    }

    /**
     * Stores the city and its id exactly as `setCity` does; the areas list is not read.
     */
    public void setCityAndAreas(City city, List<Area> areas) {
        this.city = city;
        setCityId(city.getId());
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }
    public void setCountry(Country country) {
        this.country = country;
    }

    public void setState(State state) {
        this.state = state;
    }

    // Removes every stored address kind; subclasses then store their own.
    public void clearUserAddresses(User user, Country country) {
        // Subclass overrides call this after reading any previous address they still need for
        // fallback ids. The reads must come first because these calls wipe that data.
        user.setAddress(null);
        user.setAddressKuwait(null);
        user.setAddressBahrain(null);
        user.setAddressQatar(null);
        user.setAddressOman(null);
        user.setAddressSaudiArabia(null);
        user.setAddressUnitedArabEmirates(null);
        user.setAddressUkraine(null);
    }

    public void setWarehouse(Warehouse warehouse) {
        this.warehouse = warehouse;
    }
}
