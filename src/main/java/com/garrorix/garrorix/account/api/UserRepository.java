package com.garrorix.garrorix.account.api;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.common.MainLayout;
import com.garrorix.garrorix.data.model.common.Settings;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.data.model.policy.PolicyVersionDto;

import java.util.List;

import i.e_2;

/**
 * Account and session contract. Login, sign-up, profile and policy calls return e_2 results, while
 * init, restoreState and the reset and clear methods act directly.
 */
public interface UserRepository {
	void init(Context context);

	LiveData<User> getUserLiveData();

	void clearPolicy();

	Country getDetectedCountry();

	void restoreState(Bundle savedState);

	e_2<Boolean> isLoggedIn();

	e_2<User> getCurrentUser();

	Bundle getSavedState();

	e_2<Void> recoverPassword(String email);

	e_2<PolicyVersionDto> validatePolicy();

	e_2<User> login(String email, String password);

	/**
	 * newsletter is a boxed Boolean, so callers may pass null. socialProvider is an int code kept
	 * apart from the provider string.
	 */
	e_2<User> loginWithSocial(String provider, int socialProvider, Boolean newsletter, int languageId);

	e_2<User> updateUser(User user, String email, boolean isUserLogged);

	e_2<List<MainLayout>> getMainLayouts();

	e_2<User> signUp(String firstName, String lastName, String email, String password, String phoneNumber, String countryIso, int policyId,
	                        Boolean newsLetter, int languageId);

	e_2<User> getUserProfile();

	e_2<Settings> getSettings();

	e_2<User> refreshUser();

	e_2<User> updateLocalUser(User user);

	e_2<User> updatePolicy(int policyId);

	void resetSession();

	void clearUserData();

	e_2<Void> logout();

	e_2<User> updateMyProfile(User user);

	e_2<User> updateMyEmail(String newEmail);
}
