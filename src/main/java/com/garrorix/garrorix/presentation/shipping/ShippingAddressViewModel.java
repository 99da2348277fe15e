/*
 * Drives a shipping-address editor: it loads the user, picks a country, builds that country's
 * AddressForm and fills the country, state, city, area and warehouse pickers from the shipping
 * repository. Each lookup runs on the io scheduler, delivers on the main thread and is held in one
 * CompositeSubscription, which is cleared at save time and in onCleared. The view calls in through
 * field callbacks: onNoItemsTouched loads a list, or reopens its picker through pickerType when
 * the list is already cached, and onItemMatched applies the chosen index to the form. initialize
 * must run first, because currentUser, which submitAddress, applyGoogleAddress and the prefill
 * steps read, is only set once a user load succeeds.
 */
package com.garrorix.garrorix.presentation.shipping;

import android.content.Context;
import android.location.Address;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.AddressFormatter;
import com.garrorix.garrorix.util.Pair;
import com.garrorix.garrorix.core.receiver.ConnectivityLiveData;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.model.address.AddressGoogle;
import com.garrorix.garrorix.data.model.address.AddressType;
import com.garrorix.garrorix.data.model.address.Area;
import com.garrorix.garrorix.data.model.address.City;
import com.garrorix.garrorix.data.model.address.CountriesResponse;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.address.State;
import com.garrorix.garrorix.data.model.address.Warehouse;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;
import com.garrorix.garrorix.network.error.ApiError;
import com.garrorix.garrorix.network.error.ErrorHandlerAction;
import com.garrorix.garrorix.account.api.UserRepository;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.HeroBannerRepository;
import com.garrorix.garrorix.account.repository.ShippingRepositoryImpl;
import com.garrorix.garrorix.presentation.shipping.address.AddressForm;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.schedulers.Schedulers;
import org.apache.commons.lang3.StringUtils;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class ShippingAddressViewModel extends ViewModel implements AddressFormViewModel.AddressFieldListener  {

    /**
     * Bound copy of the form's fields; index 0 is treated as the country field by
     * populateCountryField and refreshAddressFields.
     */
    public final ObservableList<AddressField> addressFields = new ObservableArrayList<>();
    /**
     * These lists double as caches: each loader fetches only while its list is empty, otherwise it
     * just reopens the picker.
     */
    public final ObservableList<Country> countries = new ObservableArrayList<>();
    public final ObservableList<Area> areas = new ObservableArrayList<>();
    public final ObservableList<City> cities = new ObservableArrayList<>();
    public final ObservableList<State> states = new ObservableArrayList<>();
    public final ObservableList<Warehouse> warehouses = new ObservableArrayList<>();
    public final ObservableField<Country> selectedCountry = new ObservableField<>();
    public final ObservableField<String> errorText = new ObservableField<>();
    public final ObservableField<String> emptyListMessage = new ObservableField<>();
    /**
     * Set true before each fetch; every success and error handler sets it back to false.
     */
    public final ObservableField<Boolean> loading = new ObservableField<>();
    public final ObservableField<Boolean> actionsEnabled = new ObservableField<>();
    public final ObservableField<Boolean> editable = new ObservableField<>();
    /**
     * Set true only in onCountrySelected when the user's address type is None, and never reset
     * here.
     */
    public boolean sameCountryUnused;

    /**
     * Starts false and is written only by setNetworkStatus.
     */
    public final MutableLiveData<Boolean> networkStatus = new MutableLiveData<Boolean>(false);
    public ConnectivityLiveData connectivityReceiver;
    public final MutableLiveData<String> mapAddressLine = new MutableLiveData<>();
    public final ObservableField<Boolean> mapAllowed = new ObservableField<>(true);
    /**
     * Setting a type asks the view to open that picker; it is set when a list arrives non-empty or
     * is already cached.
     */
    public final ObservableField<AddressFieldType> pickerType = new ObservableField<>();
    /**
     * Used only as a change signal through notifyChange; no value is ever set on it.
     */
    public final ObservableField addressChanged = new ObservableField();

    private final UserRepository userRepository;
    private final ShippingRepositoryImpl shippingRepository;
    private final Bundle arguments;
    private final CompositeSubscription subscriptions;
    private final Context context;
    private final AnalyticsManager analytics;
    private final Navigator navigator;
    /**
     * Null until onUserLoaded runs; most methods below dereference it without a check.
     */
    private User currentUser;
    /**
     * Replaced with a new form whenever a different country is chosen, so values typed for the old
     * country are dropped.
     */
    private AddressForm addressForm;

    /**
     * Only stores collaborators; no loading starts until initialize is called.
     */
    @Inject
    public ShippingAddressViewModel(Context context, AccountRepository userRepository, ShippingRepositoryImpl shippingRepository,
                            Navigator navigator, AnalyticsManager analytics, Bundle arguments, HeroBannerRepository heroBannerRepository) {
        this.userRepository = userRepository;
        this.shippingRepository = shippingRepository;
        // A form for no country, so addressFields can be built before the user and country are
        // known.
        this.addressForm = AddressForm.forCountry(null);
        this.subscriptions = new CompositeSubscription();
        this.context = context;
        this.analytics = analytics;
        this.navigator = navigator;
        this.arguments = arguments;
    }

    /**
     * Copies each country's localized name into the country field, keeping strings and
     * TextWithLocalization objects in the same order as countries so a picked index maps straight
     * back to countries.get(index). Does nothing when countries is empty.
     */
    private void populateCountryField() {
        if (!countries.isEmpty()) {
            String[] values = new String[countries.size()];
            List<TextWithLocalization> localizedValues = new ArrayList<>();
            for (int i=0;i<countries.size();i++)
            {
                TextWithLocalization name = countries.get(i).getName();
                values[i] = name.getLocalizedText();
                localizedValues.add(name);
            }
            AddressField countryField = addressFields.get(0);
            countryField.setValues(values);
            countryField.setLocalizedValues(localizedValues);

            // Setting the same object at index 0 fires a list-change notification so bound views
            // redraw the updated field.
            addressFields.set(0, countryField);
        }
    }

    /**
     * Linear search by id; returns null when no area matches.
     */
    private Area findArea(int areaId, List<Area> areas) {
        for (Area a : areas) {
            if (a.getId() == areaId) return a;
        }
        return null;
    }

    /**
     * Linear search by id; null when absent, for example a cityId of 0 when the user has no Saudi
     * Arabia or UAE address.
     */
    private City findCity(int cityId, List<City> cities) {
        for (City c : cities) {
            if (c.getId() == cityId) return c;
        }
        return null;
    }

    /**
     * Prefill path for Saudi Arabia and UAE users: fetches cities of the user's country, or of the
     * selected country when the user's countryId is 0, then chains into loadCityWithAreas so the
     * saved city and its areas arrive together as one Pair.
     */
    private void loadCitiesForUserAddress() {
        loading.set(true);
        subscriptions.add(
                shippingRepository.getCities(currentUser.getCountryId() == 0 ? selectedCountry.get().getId() : currentUser.getCountryId())
                        .flatMap(this::loadCityWithAreas)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onCityAndAreasLoaded, new ErrorHandlerAction(context) {
                            @Override
                            public void onError(ApiError apiError) {
                                loading.set(false);
                                showError(apiError.getMessage());
                            }
                        })
        );
    }

    /**
     * Areas of one city within the selected country; chooseCity adds the returned Subscription,
     * and success goes to onCityAreasLoaded.
     */
    private Subscription fetchAreas(City city) {
        return shippingRepository.getAreasByCountryAndState(selectedCountry.get().getId(), city.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((areas) -> onCityAreasLoaded(city,areas), new ErrorHandlerAction(context){
                    @Override
                    public void onError(ApiError apiError) {
                        loading.set(false);
                        showError(apiError.getMessage());
                    }
                });
    }

    /**
     * Always fetches, with no cache check, and hands the result to onStatesLoadedForUser, which
     * preselects the user's saved state instead of opening a picker.
     */
    private void loadStateList() {
        loading.set(true);
        subscriptions.add(shippingRepository.getStates(selectedCountry.get().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStatesLoadedForUser, new ErrorHandlerAction(context){
                    @Override
                    public void onError(ApiError apiError) {
                        loading.set(false);
                        showError(apiError.getMessage());
                    }
                }));
    }

    /**
     * Warehouses of the given city, used by chooseCity when the form is enabled; success goes to
     * onCityWarehousesLoaded with the same city.
     */
    private Subscription fetchWarehouses(City city) {
        return shippingRepository.getWarehouses(city.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((w) -> onCityWarehousesLoaded(city, w), new ErrorHandlerAction(context){
                    @Override
                    public void onError(ApiError apiError) {
                        loading.set(false);
                        showError(apiError.getMessage());
                    }
                });
    }

    /**
     * Runs inside doOnNext on the io thread. City, country and phone always go in; mail_department
     * is added only when getUkraineDeliveryType returns a value. A null user sends no event.
     */
    private void trackAddressAdded(User user) {
        if (user == null) return;
        Map<String, String> properties = new HashMap<>();
        properties.put("city", AddressFormatter.getUserAreaOrCity(user));
        properties.put("country", AddressFormatter.getUserCountryName(user));
        properties.put("mob_number", AddressFormatter.getUserPhone(user));
        Integer mailDepartment = AddressFormatter.getUkraineDeliveryType(user);
        if (mailDepartment != null) {
            properties.put("mail_department", String.valueOf(mailDepartment));
        }
        analytics.trackEvent("shipping_address_added", properties);
    }

    /**
     * Sets one boolean user attribute through the analytics manager after a save succeeds.
     */
    private void logShippingAddedEvent() {
        Map<String, Object> moAttributes = new HashMap<>();
        moAttributes.put("shipping address added", true);
        analytics.updateMoEngageUserAttributes(moAttributes);
    }

    /**
     * Returns the first cached state whose code equals stateCode, or null.
     */
    private State findState(String stateCode) {
        for (State s : states) {
            if (s.getCode().equals(stateCode)) return s;
        }
        return null;
    }

    /**
     * An error text equal to the current one goes through notifyChange so the view is told again,
     * for example when two failed submits in a row show the same alert.
     */
    private void showError(String text) {
        if (text.equals(errorText.get())) {
            errorText.notifyChange();
        } else {
            errorText.set(text);
        }
    }

    /**
     * Fetches only while areas is empty and a country is chosen, scoped to the form's city when
     * one is set and to the whole country otherwise. The else branch also runs with no country
     * selected, opening the picker on whatever areas holds.
     */
    private void loadAreas() {
        if (areas.isEmpty() && selectedCountry.get() != null) {
            loading.set(true);

            City city = addressForm.getCity();
            Observable<List<Area>> obs;
            if (city == null) {
                obs = shippingRepository.getAreasByCountry(selectedCountry.get().getId());
            } else {
                obs = shippingRepository.getAreasByCountryAndState(selectedCountry.get().getId(), city.getId());
            }

            subscriptions.add(obs
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onAreaListReceived, new ErrorHandlerAction(context){
                        @Override
                        public void onError(ApiError apiError) {
                            loading.set(false);
                            showError(apiError.getMessage());
                        }
                    })
            );
        } else {
            pickerType.set(AddressFieldType.Area);
        }
    }

    /**
     * address is a locality to auto-pick (from applyGoogleAddress) or null from a tap; when cities
     * is already cached the locality is ignored and only the picker opens. The form's isEnabled
     * flag is passed to the city query.
     */
    private void loadCities(String address) {
        if (cities.isEmpty() && selectedCountry.get() != null) {
            loading.set(true);
            subscriptions.add(shippingRepository.getCitiesWithFlag(selectedCountry.get().getId(),addressForm.isEnabled())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> onCitiesLoaded(address,list), new ErrorHandlerAction(context){
                        @Override
                        public void onError(ApiError apiError) {
                            loading.set(false);
                            showError(apiError.getMessage());
                        }
                    })
            );
        } else {
            pickerType.set(AddressFieldType.City);
        }
    }

    /**
     * No schedulers are applied here, so onUserLoaded runs on whatever thread getUserProfile emits
     * on. Together with loadUserAddress this can deliver a user twice.
     */
    private void loadUserProfile() {
        subscriptions.add(
                userRepository.getUserProfile()
                        .subscribe(this::onUserLoaded, new ErrorHandlerAction(context){
                            @Override
                            public void onError(ApiError apiError) {
                                loading.set(false);
                                showError(apiError.getMessage());
                            }
                        })
        );
    }

    /**
     * Countries are fetched once; when cached, only the country field's values are refilled and no
     * picker is opened.
     */
    private void loadCountries() {
        if (countries.isEmpty()) {
            loading.set(true);
            subscriptions.add(shippingRepository.getCountries()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onCountriesLoaded, new ErrorHandlerAction(context){
                        @Override
                        public void onError(ApiError apiError) {
                            loading.set(false);
                            showError(apiError.getMessage());
                        }
                    }));
        } else {
            populateCountryField();
        }
    }

    /**
     * Rebuilds the bound list from the form, writing the selected country's localized name into
     * the first field so it shows the current choice.
     */
    private void refreshAddressFields() {
        addressFields.clear();
        List<AddressField> fields = addressForm.getFields();
        if (selectedCountry.get() != null && fields.size() > 0) {
            fields.get(0).setValue(selectedCountry.get().getName().getLocalizedText());
        }
        addressFields.addAll(fields);
    }

    /**
     * Expects selectedCountry to be set whenever states is empty, since its id is read with no
     * null check.
     */
    private void loadStatesForField() {
        if (states.isEmpty()) {
            loading.set(true);

            subscriptions.add(shippingRepository.getStates(selectedCountry.get().getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onStatesLoaded, new ErrorHandlerAction(context){
                        @Override
                        public void onError(ApiError apiError) {
                            loading.set(false);
                            showError(apiError.getMessage());
                        }
                    }));
        } else {
            pickerType.set(AddressFieldType.State);
        }
    }

    /**
     * trackAddressAdded sees the user returned by updateLocalUser before onAddressSaved closes the
     * screen.
     */
    private void saveAddress() {
        // Unsubscribes pending lookups and the validation timer so none can change the form or
        // fields while the save runs.
        subscriptions.clear();
        loading.set(true);
        addressForm.clearUserAddresses(currentUser,selectedCountry.get());
        subscriptions.add(
                userRepository.updateLocalUser(this.currentUser)
                        .doOnNext(this::trackAddressAdded)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onAddressSaved, new ErrorHandlerAction(context){
                            @Override
                            public void onError(ApiError apiError) {
                                loading.set(false);
                                showError(apiError.getMessage());
                            }
                        })
        );
    }

    /**
     * A null user is sent to sign-up. Otherwise the countries are fetched again and replace the
     * contents of countries, then the form is built for the matching country.
     */
    private void onUserLoaded(User user) {
        if (user == null) {
            navigator.openScreen(Navigator.Destination.SignUp);
        } else {
            loading.set(true);
            currentUser = user;
            subscriptions.add(
                    shippingRepository.getCountries()
                            .map(CountriesResponse::getCountries)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(list -> {
                                // Replaces rather than appends, so a second delivered user does
                                // not duplicate the list; unlike onCountriesLoaded, this list is
                                // not sorted.
                                countries.clear();
                                countries.addAll(list);
                            })
                            .map(this::findUserCountry)
                            .subscribe(country -> onCountrySelected(country), new ErrorHandlerAction(context){
                                @Override
                                public void onError(ApiError apiError) {
                                    loading.set(false);
                                    showError(apiError.getMessage());
                                }
                            })
            );
        }
    }

    /**
     * Needs a city, taken from the form's City object or else its stored cityId; with neither,
     * nothing happens, no loading and no picker.
     */
    private void loadWarehouses() {
        if (warehouses.isEmpty()) {
            City city = addressForm.getCity();
            if (city != null || addressForm.getCityId() != null) {
                loading.set(true);
                int cityId = city != null ? city.getId() : addressForm.getCityId();
                subscriptions.add(
                        shippingRepository.getWarehouses(cityId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::onWarehouseListLoaded, new ErrorHandlerAction(context){
                                    @Override
                                    public void onError(ApiError apiError) {
                                        loading.set(false);
                                        showError(apiError.getMessage());
                                    }
                                })
                );
            }
        } else {
            pickerType.set(AddressFieldType.Warehouse);
        }
    }


    /**
     * Appends to areas, which chooseCity emptied, stores city and areas on the form and opens the
     * Area picker even for an empty list.
     */
    private void onCityAreasLoaded(City city, List<Area> areas) {
        loading.set(false);
        this.areas.addAll(areas);

        addressForm.setCityAndAreas(city, areas);
        pickerType.set(AddressFieldType.Area);
    }

    /**
     * Replaces the warehouse list and records the city on the form; the picker opens even when the
     * list is empty.
     */
    private void onCityWarehousesLoaded(City city, List<Warehouse> warehouses) {
        loading.set(false);
        this.warehouses.clear();
        this.warehouses.addAll(warehouses);

        addressForm.setCity(city);
        pickerType.set(AddressFieldType.Warehouse);
    }

    /**
     * An empty result shows the empty-list message instead of opening the picker.
     */
    private void onAreaListReceived(List<Area> areas) {
        loading.set(false);
        this.areas.addAll(areas);
        if (!areas.isEmpty()) {
            pickerType.set(AddressFieldType.Area);
        } else {
            emptyListMessage.set(context.getString(R.string.common_list_is_empty));
        }
    }

    /**
     * Auto-pick needs an exact, case-sensitive match between the city's localized name and
     * locality, for example "Riyadh" matches but "riyadh" does not; the first match goes through
     * chooseCity.
     */
    private void onCitiesLoaded(String locality, List<City> loadedCities) {
        loading.set(false);
        cities.addAll(loadedCities);
        if (!loadedCities.isEmpty()) {
            pickerType.set(AddressFieldType.City);
            if (locality!=null){
                for (int i=0;i<loadedCities.size();i++){
                    String item = loadedCities.get(i).getName().getLocalizedText();
                    if (item.equals(locality)){
                        chooseCity(loadedCities.get(i));
                        break;
                    }
                }
            }
        } else {
            emptyListMessage.set(context.getString(R.string.common_list_is_empty));
        }
    }

    private void onCountriesLoaded(CountriesResponse response) {
        loading.set(false);
        // Sorts by localized name with String.compareTo, which puts uppercase before lowercase, so
        // "Zambia" sorts ahead of "algeria".
        Collections.sort(response.getCountries(), (o1, o2) -> o1.getName().getLocalizedText().compareTo(o2.getName().getLocalizedText()));
        countries.addAll(response.getCountries());
        if (!response.getCountries().isEmpty()) {
            populateCountryField();
        } else {
            emptyListMessage.set(context.getString(R.string.common_list_is_empty));
        }
    }

    private void onStatesLoaded(List<State> statesList) {
        loading.set(false);
        states.addAll(statesList);
        if (!statesList.isEmpty()) {
            pickerType.set(AddressFieldType.State);
        } else {
            emptyListMessage.set(context.getString(R.string.common_list_is_empty));
        }
    }

    /**
     * Every entry is compared with getDetectedCountry().getCode(), not with a country of the user.
     * When nothing matches, the default country object itself is returned.
     */
    private Country findUserCountry(List<Country> countries) {
        for (Country c : countries) {
            String code = c != null ? c.getCode() : null;
            // A null entry yields a null code, and StringUtils.equals treats two nulls as equal.
            if (StringUtils.equals(code, userRepository.getDetectedCountry().getCode())) {
                return c;
            }
        }
        return userRepository.getDetectedCountry();
    }

    /**
     * Builds a fresh form for the country, copies the user's saved data into it, then publishes
     * the country and fields. States load only when the form requires one, and Saudi Arabia or UAE
     * users also get their saved city and areas prefetched.
     */
    private void onCountrySelected(Country country) {
        loading.set(false);
        addressForm = AddressForm.forCountry(country);
        addressForm.setCountry(country);
        addressForm.fillFromUser(currentUser);

        selectedCountry.set(country);
        refreshAddressFields();

        if (addressForm.isStateRequired()) {
            loadStateList();
        }

        if (currentUser.getAddressType() == AddressType.SaudiArabia || currentUser.getAddressType() == AddressType.UnitedArabEmirates) {
            loadCitiesForUserAddress();
        } else if (currentUser.getAddressType() == AddressType.None) {
            sameCountryUnused = true;
        }
    }

    /**
     * Replaces rather than appends; an empty result shows the empty-list message.
     */
    private void onWarehouseListLoaded(List<Warehouse> warehouses) {
        loading.set(false);
        this.warehouses.clear();
        this.warehouses.addAll(warehouses);
        if (!warehouses.isEmpty()) {
            pickerType.set(AddressFieldType.Warehouse);
        } else {
            emptyListMessage.set(context.getString(R.string.common_list_is_empty));
        }
    }

    /**
     * The Long is the timer tick and is ignored. Marks every field valid again so error
     * highlighting from a failed submit is cleared, then signals a change.
     */
    private void enableAllFields(Long aLong) {
        Iterator iterator = addressFields.iterator();
        while (iterator.hasNext()) {
            AddressField field = (AddressField) iterator.next();
            field.setValid(true);
        }
        addressChanged.notifyChange();
    }

    /**
     * The city id comes from the Saudi Arabia address first, then the UAE one, and stays 0 when
     * neither is set. zip pairs the matching city, which may be null, with that city's area list.
     */
    private Observable<Pair> loadCityWithAreas(List<City> cities) {
        int cityId = 0;
        if (currentUser.getAddressSaudiArabia() != null) {
            cityId = currentUser.getAddressSaudiArabia().getCityID();
        } else if (currentUser.getAddressUnitedArabEmirates() != null) {
            cityId = currentUser.getAddressUnitedArabEmirates().getCityId();
        }

        return Observable.zip(
                Observable.just(findCity(cityId, cities)),
                shippingRepository.getAreasByCountryAndState(currentUser.getCountryId() == 0 ? selectedCountry.get().getId() : currentUser.getCountryId(), cityId),
                Pair::new);

    }

    /**
     * The casts rely on the zip order in loadCityWithAreas: first the City, second the List of
     * Area. The area is set after setCityAndAreas so it is found in the freshly loaded list.
     */
    private void onCityAndAreasLoaded(Pair p) {
        loading.set(false);
        Integer areaId = null;
        if (currentUser.getAddressSaudiArabia() != null) {
            areaId = currentUser.getAddressSaudiArabia().getAreaID();
        } else if (currentUser.getAddressUnitedArabEmirates() != null) {
            areaId = currentUser.getAddressUnitedArabEmirates().getAreaId();
        }
        // The map flag comes from the user's own country unless its countryId is 0, in which case
        // the selected country is used.
        Country country =  currentUser.getCountryId() == 0 ? selectedCountry.get() : currentUser.getCountry();
        mapAllowed.set(country.isAllowMap());
        addressForm.setCityAndAreas((City) p.getFirst(), (List<Area>) p.getSecond());
        addressChanged.notifyChange();
        if (areaId != null) {
            addressForm.setArea(findArea(areaId, (List<Area>) p.getSecond()));
        }
    }

    /**
     * Appends the states, preselects the one whose code equals the user's saved
     * stateOrProvinceCode, and signals a change whether or not a state matched.
     */
    private void onStatesLoadedForUser(List<State> statesList) {
        loading.set(false);
        states.addAll(statesList);
        State state = null;
        if (currentUser.getAddress() != null) {
            state = findState(currentUser.getAddress().getStateOrProvinceCode());
        }

        if (state != null) {
            addressForm.setState(state);
        }
        addressChanged.notifyChange();
    }

    /**
     * Logs the attribute, signals a change and closes the screen; the saved user itself is not
     * read here.
     */
    private void onAddressSaved(User user) {
        loading.set(false);
        logShippingAddedEvent();
        addressChanged.notifyChange();
        navigator.finishActivity();
    }

    /**
     * Same handling as loadUserProfile, but the user comes from getCurrentUser.
     */
    private void loadUserAddress() {
        subscriptions.add(
                userRepository.getCurrentUser()
                        .subscribe(this::onUserLoaded, new ErrorHandlerAction(context){
                            @Override
                            public void onError(ApiError apiError) {
                                loading.set(false);
                                showError(apiError.getMessage());
                            }
                        })
        );
    }

    /**
     * selectedIndex must be valid in countries. Only a country with a different id rebuilds the
     * form and fields and clears the area, city and state caches so they are fetched for the new
     * country; warehouses are kept. Picking the same country keeps entered values.
     */
    public void selectCountry(int selectedIndex) {
        if (countries.isEmpty()) return;

        Country country = countries.get(selectedIndex);

        if (selectedCountry.get() == null ||
                selectedCountry.get().getId() != country.getId()) {
            selectedCountry.set(country);
            addressForm = AddressForm.forCountry(country);
            addressForm.setCountry(country);

            refreshAddressFields();

            areas.clear();
            cities.clear();
            states.clear();

            mapAllowed.set(country.isAllowMap());
        }
    }

    /**
     * A validation failure shows an error and re-marks every field valid after 5 seconds. A
     * NullPointerException raised while validating or starting the save goes to Timber.d, and
     * nothing is saved.
     */
    public void submitAddress() {
        try {
            // With no country selected, validate is not called and the submit counts as invalid.
            boolean valid =
                    this.selectedCountry.get() != null && addressForm.validate(currentUser,selectedCountry.get());
            if (valid) {
                saveAddress();
            } else {
                addressChanged.notifyChange();
                showError(context.getString(R.string.alert_address_editor_empty_fields));
                // After 5 seconds, on the main thread, enableAllFields clears the error
                // highlighting.
                subscriptions.add(Observable.timer(5L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::enableAllFields));
            }
        }
        catch (NullPointerException ex){
            Timber.d(ex);
        }
    }

    /**
     * Returns the "EXTRA_ACTION" argument, or 0 when it is absent.
     */
    int getActionType() {
        return arguments.getInt("EXTRA_ACTION", 0);
    }

    /**
     * selectedIndex must be valid in the cached states list.
     */
    public void selectState(int selectedIndex) {
        if (states.isEmpty()) return;

        addressForm.setState(states.get(selectedIndex));
    }

    /**
     * selectedIndex must be valid in the cached warehouses list.
     */
    public void selectWarehouse(int selectedIndex) {
        if (warehouses.isEmpty()) return;

        addressForm.setWarehouse(warehouses.get(selectedIndex));
    }

    /**
     * Returns the second comma-separated part, untrimmed. Example: "King Fahd Rd, Al Olaya,
     * Riyadh" gives " Al Olaya". Without a comma it returns an empty string.
     */
    String extractNeighborhood(String address) {
        String[] parts = address.split(",", 3);
        return parts.length > 1 ? parts[1] : "";
    }

    public void applyGoogleAddress(Address address) {
        String city = address.getLocality();
        String postalCode = address.getPostalCode();
        String address1 = address.getAddressLine(0);
        String address2 = address.getAddressLine(1);
        String address3 = address.getLatitude() + "," + address.getLongitude();
        String state = address.getAdminArea();
        AddressGoogle userSetAddressGoogle = currentUser.getAddressGoogle();
        if (userSetAddressGoogle == null) {
            userSetAddressGoogle = new AddressGoogle();
        }
        userSetAddressGoogle.setCountryID(selectedCountry.get().getId() );
        userSetAddressGoogle.setCity(city);
        userSetAddressGoogle.setLine1(address1);
        userSetAddressGoogle.setLine2(address2);
        userSetAddressGoogle.setLine3(address3);
        userSetAddressGoogle.setPostCode(postalCode);
        userSetAddressGoogle.setStateOrProvinceCode(state);
        currentUser.setAddressGoogle(userSetAddressGoogle);

        addressFields.clear();
        List<AddressField> fields = addressForm.getFields();

        if (selectedCountry.get() != null && fields.size() > 0) {
            for (int i=0;i<fields.size();i++){
                if (fields.get(i).getType() == AddressFieldType.Other && fields.get(i).getLabelResId() == R.string.address_placeholder_neighborhood ){
                    fields.get(i).setValue(extractNeighborhood(address1));
                }
                else if (fields.get(i).getType() == AddressFieldType.Other && fields.get(i).getLabelResId() == R.string.address_placeholder_street){
                    fields.get(i).setValue(extractStreet(address1));
                }
                else if (fields.get(i).getType() == AddressFieldType.City){
                    fields.get(i).setValue(city);
                    // Passing the locality lets onCitiesLoaded auto-pick that city, but only when
                    // cities is still empty.
                    loadCities(city);
                }
            }
        }
        addressFields.addAll(fields);
        // The field list was rebuilt from the form, so the country field's values are refilled.
        loadCountries();
        com.garrorix.garrorix.data.model.address.Address userAddress = new com.garrorix.garrorix.data.model.address.Address();
        userAddress.setPostCode(postalCode);
        userAddress.setCity(city);
        currentUser.setAddress(userAddress);
    }

    /**
     * Text before the first comma, for example "King Fahd Rd" from "King Fahd Rd, Al Olaya,
     * Riyadh"; the whole string when there is no comma.
     */
    String extractStreet(String address) {
        return address.split(",", 3)[0];
    }

    /**
     * Builds the fields from the current form first so the view has something to show, then starts
     * both user loads, each of which ends in onUserLoaded.
     */
    public void initialize() {
        connectivityReceiver = new ConnectivityLiveData(context);
        refreshAddressFields();
        loadUserAddress();
        loadUserProfile();
    }

    /**
     * Sets errorText directly, not through showError, and a true status leaves any earlier error
     * text in place. LiveData.setValue must be called on the main thread.
     */
    void setNetworkStatus(Boolean status) {
        if (!status) {
            errorText.set(context.getString(R.string.common_network_error_occurred));
        }

        networkStatus.setValue(status);
    }

    @Override
    public void onItemMatched(AddressField field, int selectedIndex) {
        Timber.d("onAddressFieldValueSelected pos=%d, field=%s", selectedIndex, field);
        switch (field.getType()) {
            case Country:
                selectCountry(selectedIndex);
                break;

            case Area:
                selectArea(selectedIndex);
                break;

            case City:
                selectCity(selectedIndex);
                break;

            case State:
                selectState(selectedIndex);
                break;

            case Warehouse:
                selectWarehouse(selectedIndex);
                break;
        }
    }

    @Override
    public void onNoItemsTouched(AddressField field) {
        Timber.d("onAddressFieldClick %s", field);
        switch (field.getType()) {
            case Country:
                loadCountries();
                break;

            case Area:
                loadAreas();
                break;

            case City:
                loadCities(null);
                break;

            case State:
                loadStatesForField();
                break;

            case Warehouse:
                loadWarehouses();
                break;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        subscriptions.clear();
    }

    public void selectArea(int selectedIndex) {
        // selectedIndex must be valid in the cached areas list.
        if (areas.isEmpty()) return;
        addressForm.setArea(areas.get(selectedIndex));
    }

    /**
     * postValue lets this run off the main thread; null is posted when the user has no Google
     * address.
     */
    public void publishMapAddress() {
        mapAddressLine.postValue(currentUser.getAddressGoogle()!=null ? currentUser.getAddressGoogle().getLine3() : null);
    }

    public void selectCity(int selectedIndex) {
        // selectedIndex must be valid in the cached cities list.
        if (cities.isEmpty()) return;

        chooseCity(cities.get(selectedIndex));
    }

    /**
     * Empties areas first so the new city's areas are not mixed with the old ones. The form's
     * isEnabled flag chooses the warehouse path over the area path, and the Subscription is
     * tracked so saveAddress and onCleared cancel it.
     */
    public void chooseCity(City city) {
        areas.clear();
        loading.set(true);
        Subscription s = addressForm.isEnabled() ?
                fetchWarehouses(city) :
                fetchAreas(city);
        subscriptions.add(s);
    }
}
