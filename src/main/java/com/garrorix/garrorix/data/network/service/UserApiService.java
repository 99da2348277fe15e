/*
 * Retrofit interface for accounts: email, Facebook and anonymous sign-in and sign-up, profile and
 * email updates, password recovery, token subscribe and unsubscribe, notifications, settings and
 * policy-version checks. Form-encoded calls send each argument as the named form field, while
 * signUpFb and updateMyProfile send an object as the request body.
 */
package com.garrorix.garrorix.data.network.service;

import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.common.Notification;
import com.garrorix.garrorix.data.model.common.Settings;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.data.model.policy.PolicyVersionDto;
import com.garrorix.garrorix.data.network.request.SignUpViaFbRequest;

import rx.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface UserApiService {

	/**
	 * Retrofit omits a form field whose value is null, so a null anonId sends only Email and
	 * Password.
	 */
	@POST("/api/v2/users/signin")
	@FormUrlEncoded
	Observable<User> signIn(@Field("Email") String email, @Field("Password") String password, @Field("AnonId") String anonId);

	@POST("api/v2/users/fb")
	Observable<User> signUpFb(@Body SignUpViaFbRequest signUpViaFbRequest);

	@POST("/api/v2/users/create-anon")
	Observable<User> signUpAnon();

	/**
	 * Anonymous sign-in sends the id as an int field, whereas signIn and signUp send AnonId as a
	 * String.
	 */
	@FormUrlEncoded
	@POST("/api/v2/users/signin-anon")
	Observable<User> signInAnon(@Field("AnonId") int anonId);

	/**
	 * Language and AcceptedPolicyVersion are primitives and so are always sent, while a null
	 * subscribe Boolean leaves IsSubscribed out of the form.
	 */
	@FormUrlEncoded
	@POST("/api/v2/users/signup")
	Observable<User> signUp(@Field("FirstName") String firstName,
							 @Field("LastName") String lastName,
							 @Field("BirthDate") String birthdate,
							 @Field("Email") String email,
							 @Field("Password") String password,
							 @Field("ConfirmPassword") String confirmPassword,
							 @Field("Language") int language,
							 @Field("AnonId") String anonId,
							 @Field("IsSubscribed") Boolean subscribe,
							 @Field("AcceptedPolicyVersion") int acceptedPolicyVersion);

	@FormUrlEncoded
	@POST("api/v2/users/forget")
	Observable<Void> recoverPassword(@Field("Email") String email);

	@PUT("api/v2/users/profile")
	Observable<User> updateMyProfile(@Body User user);

	@PUT("api/v2/users/change-email")
	@FormUrlEncoded
	Observable<User> updateMyEmail(@Field("Email") String email);

	@FormUrlEncoded
	@PUT("api/v2/users/update-adv")
	Observable<User> updateAdv(@Field("AndroidAdvId") String androidAdvId);

	@POST("api/v2/users/delete-avatar")
	Observable<User> deleteAvatar();

	@GET("api/v3/users/detect")
	Observable<Country> detectCountry();

	@FormUrlEncoded
	@POST("api/v2/users/subscribe")
	Observable<Boolean> subscribe(@Field("Token") String token, @Field("Type") int type);

	@FormUrlEncoded
	@POST("api/v2/users/unsubscribe")
	Observable<Boolean> unsubscribe(@Field("Token") String token);

	/**
	 * skip is an Integer path value, and Retrofit rejects a null path argument when it builds the
	 * request, so callers must pass a number.
	 */
	@GET("api/v1/notifications/{take}/{skip}")
	Observable<List<Notification>> getUserNotifications(@Path("take") int take, @Path("skip") Integer skip);

	@GET("api/v1/settings")
	Observable<Settings> getSettings();

	@GET("api/v2/users/profile/{id}")
	Observable<User> getUser(@Path("id") int id);

	@GET("api/v2/users/validate-policy-version")
	Observable<PolicyVersionDto> validatePolicy();

	@FormUrlEncoded
	@POST("api/v2/users/update-policy-version")
	Observable<User> updatePolicy(@Field("AcceptedPolicyVersion") int acceptedPolicyVersion);
}
