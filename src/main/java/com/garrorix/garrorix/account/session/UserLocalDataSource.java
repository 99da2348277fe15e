/*
 * Stores the signed-in user and country choices on the device. The user goes to a single database
 * row as Gson JSON. Countries and a uuid go to the USER_PREFS shared preferences, while settings
 * and a Bundle live only in memory. getUser also moves a user found under the USER_KEY preference
 * into the database, decrypting a hex-form token on the way. Failures are logged to Timber and
 * recorded as a Crashlytics custom key instead of being thrown.
 */
package com.garrorix.garrorix.account.session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.common.util.Hex;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.garrorix.garrorix.security.RsaDecryptor;
import com.garrorix.garrorix.data.db.access.DatabaseAccessor;
import com.garrorix.garrorix.data.db.table.UserTable;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.common.Settings;
import com.garrorix.garrorix.data.model.common.User;

import rx.Observable;

import java.sql.SQLException;
import java.util.List;

public class UserLocalDataSource extends DatabaseAccessor {

	private SharedPreferences preferences;
	private final Context context;
	private Settings settings;
	private Bundle bundle;

	public UserLocalDataSource(Context context) {
		super(context);
		this.context = context;
		preferences = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
	}

	/**
	 * Saves through createOrUpdate a UserTable built with 1, the same id deleteUserRow removes, so
	 * each save replaces the one stored user; the helper is released in finally even when the
	 * write throws.
	 */
	private void saveUserRow(String user) {
		try {
			getDatabaseHelper().getUserDao().createOrUpdate(new UserTable(1, user));
		} catch (SQLException e) {
			timber.log.Timber.e(e);
			FirebaseCrashlytics.getInstance().setCustomKey("logException", e.toString());
		} finally {
			releaseDatabaseHelper();
		}
	}

	private void deleteUserRow() {
		try {
			getDatabaseHelper().getUserDao().deleteById(1);
		} catch (SQLException e) {
			timber.log.Timber.d(e, "removeUserFromDb()");
			FirebaseCrashlytics.getInstance().setCustomKey("logException", e.toString());
		} finally {
			releaseDatabaseHelper();
		}
	}

	/**
	 * Returns the data of the first row from queryForAll, or null when the table is empty or the
	 * query throws.
	 */
	private String loadUserRow() {
		String out = null;

		try {
			List<UserTable> users = getDatabaseHelper().getUserDao().queryForAll();
			if (users != null && !users.isEmpty()) {
				out = users.get(0).getUserData();
			}
		} catch (SQLException e) {
			timber.log.Timber.e(e);
		} finally {
			releaseDatabaseHelper();
		}

		return out;
	}

	/**
	 * Unlike the repository emitters, this emits settings even when it is null, then completes.
	 */
	private void emitSettings(rx.Subscriber subscriber) {
		subscriber.onNext(settings);
		subscriber.onCompleted();
	}

	@SuppressLint("ApplySharedPref")
	public void saveUserUuid(String uuid) {
		// commit writes synchronously, so the uuid is stored by the time the method returns.
		preferences.edit().putString("USER_UUID", uuid).commit();
	}

	public void setSettings(Settings settings) {
		this.settings = settings;
	}

	public Settings getSettings() {
		return settings;
	}

	public Bundle getBundle() {
		return bundle;
	}

	public Country getDetectedCountry() {
		String countryString = preferences.getString("COUNTRY_KEY", "");

		timber.log.Timber.d("getCountryDetected = %s", countryString);

		// An empty string, which is also what setDetectedCountry(null) writes, means no country
		// and returns null.
		if (!TextUtils.isEmpty(countryString)) {
			return new Gson().fromJson(countryString, Country.class);
		}

		return null;
	}

	public Country getCustomCountry() {
		String countryString = preferences.getString("COUNTRY_CUSTOM_KEY", "");

		timber.log.Timber.d("getCustomCountry = %s", countryString);

		if (!TextUtils.isEmpty(countryString)) {
			return new Gson().fromJson(countryString, Country.class);
		}

		return null;
	}

	public Observable<Settings> observeSettings() {
		return Observable.create(subscriber -> emitSettings(subscriber));
	}

	public User getUser() {
		User user = null;
		String userString = preferences.getString("USER_KEY", "");

		try {
			boolean needSave = false;

			// Example: with USER_KEY empty and a stored row, the row's user is returned and
			// needSave stays false, so nothing is rewritten.
			if (TextUtils.isEmpty(userString)) {
				userString = loadUserRow();
			} else {
				// a user still kept in the preferences is moved to the database
				needSave = true;
			}

			if (!TextUtils.isEmpty(userString)) {
				user = new Gson().fromJson(userString, User.class);
			}

			// encrypted tokens are kept as 512 upper-case hex characters
			if (user != null && user.getToken().length() == 512 && user.getToken().toUpperCase().equals(user.getToken())) {
				// The decoded bytes go to RsaDecryptor.decrypt and its result replaces the token,
				// so callers and the save below see the decrypted value.
				byte[] byteToken = Hex.decodeHex(user.getToken());
				final String token = RsaDecryptor.decrypt(context, byteToken);
				user.setToken(token);
			}

			if (needSave) {
				saveUser(user);
				// The preference is removed when there was nothing worth keeping or the database
				// row now equals this user's JSON; if the save failed the key stays and the move
				// is tried again on the next call.
				if (user == null || TextUtils.isEmpty(user.getToken())
						|| new Gson().toJson(user, User.class).equals(loadUserRow())) {
					preferences.edit().remove("USER_KEY").apply();
				}
			}

			timber.log.Timber.i("getUser %s", user);

			return user;
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().setCustomKey("logException", e.toString());
			timber.log.Timber.e(e, "getUser exception:");
			// Any failure in this block, including parsing or decryption, deletes the stored row
			// and reports no user.
			deleteUserRow();
			return null;
		}
	}

	public void clearUser() {
		// saveUser(null) deletes the database row, and the null country is written as an empty
		// string that getDetectedCountry reads as no country.
		saveUser(null);

		setDetectedCountry(null);
	}

	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}

    @SuppressLint("ApplySharedPref")
	public void setCustomCountry(Country country) {
		String countryString = "";

		if (country != null) {
			countryString = new Gson().toJson(country);
		}

		preferences.edit().putString("COUNTRY_CUSTOM_KEY", countryString).commit();
	}

	@SuppressLint("ApplySharedPref")
	public void setDetectedCountry(Country country) {
		String countryString = "";

		if (country != null) {
			countryString = new Gson().toJson(country);
		}

		preferences.edit().putString("COUNTRY_KEY", countryString).commit();
	}

	@SuppressLint("ApplySharedPref")
	public void saveUser(User user) {
		timber.log.Timber.e("saveUser %s", user);

		// A user without a token is not stored; like null, it deletes the row instead.
		if (user != null && !TextUtils.isEmpty(user.getToken())) {
			try {
				String userString = new Gson().toJson(user, User.class);
				saveUserRow(userString);
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().setCustomKey("logException", e.toString());
				timber.log.Timber.e(e, "saveUser %s", user);
			}
		} else {
			deleteUserRow();
		}
	}
}
