/*
 * Declares the account operations the program uses: sign-in by password or social token, sign-up,
 * profile, e-mail and policy updates, settings and main layouts, session reset and logout
 * signalling.
 */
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

import rx.Observable;

/**
 * Account and session contract. Login, sign-up, profile and policy calls return Observable results, while
 * init, restoreState and the reset and clear methods act directly.
 */
public interface UserRepository {
	void init(Context context);

	/**
	 * Exposes the user as LiveData, next to the Observable getters such as getCurrentUser and
	 * refreshUser.
	 */
	LiveData<User> getUserLiveData();

	void clearPolicy();

	Country getDetectedCountry();

	/**
	 * restoreState takes an android.os.Bundle and getSavedState returns one, so state can be
	 * carried through a Bundle.
	 */
	void restoreState(Bundle savedState);

	Observable<Boolean> subscribeToNotifications();

	Observable<User> getCurrentUser();

	Bundle getSavedState();

	Observable<Void> recoverPassword(String email);

	Observable<PolicyVersionDto> validatePolicy();

	Observable<User> login(String email, String password);

	/**
	 * newsletter is a boxed Boolean, so callers may pass null.
	 */
	Observable<User> loginWithSocial(String fbToken, int language, Boolean newsletter, int policyVersion);

	Observable<User> updateUser(User user, String avatarPath, boolean deleted);

	Observable<List<MainLayout>> getMainLayouts();

	/**
	 * newsletter is a boxed Boolean here as well, so null can be passed.
	 */
	Observable<User> signUp(String firstName, String lastName, String birthDate, String email, String password, String confirmPassword, int language,
	                        Boolean newsletter, int policyVersion);

	Observable<User> getUserProfile();

	Observable<Settings> getSettings();

	Observable<User> refreshUser();

	Observable<User> updateLocalUser(User user);

	Observable<User> updatePolicy(int policyId);

	void resetSession();

	void clearUserData();

	/**
	 * observeLogout returns a stream of Void, while notifyLogout returns nothing.
	 */
	Observable<Void> observeLogout();

	void notifyLogout();

	void syncUser();

	Observable<User> updateMyProfile(User user);

	Observable<User> updateMyEmail(String newEmail);
}
