package com.garrorix.garrorix.data.network.service;

import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.common.Notification;
import com.garrorix.garrorix.data.model.common.Settings;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.data.model.policy.PolicyVersionDto;
import com.garrorix.garrorix.data.network.request.SingUpViaFbRequest;

import i.e_2;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Paths with a leading slash resolve from the host root; the others append to the base URL path.
 */
public interface UserApiService {

	/**
	 * AnonId is a string here but an int in signInAnon.
	 */
	@POST("/api/v2/users/signin")
	@FormUrlEncoded
	e_2<User> signIn(@Field("Email") String email, @Field("Password") String password, @Field("AnonId") String anonId);

	@POST("api/v2/users/fb")
	e_2<User> signUpFb(@Body SingUpViaFbRequest singUpViaFbRequest);

	@POST("/api/v2/users/create-anon")
	e_2<User> signUpAnon();

	@FormUrlEncoded
	@POST("/api/v2/users/signin-anon")
	e_2<User> signInAnon(@Field("AnonId") int anonId);

	/**
	 * Null field values are left out of the form, so a null subscribe sends no IsSubscribed.
	 */
	@FormUrlEncoded
	@POST("/api/v2/users/signup")
	e_2<User> signUp(@Field("FirstName") String firstName,
							 @Field("LastName") String lastName,
							 @Field("BirthDate") String birthdate,
							 @Field("Email") String email,
							 @Field("Password") String password,
							 @Field("ConfirmPassword") String confirmPassword,
							 @Field("Language") int language,
							 @Field("AnonId") String anonId,
							 @Field("IsSubscribed") Boolean subscribe,
							 @Field("AcceptedPolicyVersion") int acceptedPolicyVersion);

	/**
	 * The response body is discarded; only success or failure matters.
	 */
	@FormUrlEncoded
	@POST("api/v2/users/forget")
	e_2<Void> recoverPassword(@Field("Email") String email);

	@PUT("api/v2/users/profile")
	e_2<User> updateMyProfile(@Body User user);

	/**
	 * Only the email goes, form-encoded; no other profile fields are sent.
	 */
	@PUT("api/v2/users/change-email")
	@FormUrlEncoded
	e_2<User> updateMyEmail(@Field("Email") String email);

	@FormUrlEncoded
	@PUT("api/v2/users/update-adv")
	e_2<User> updateAdv(@Field("AndroidAdvId") String androidAdvId);

	@POST("api/v2/users/delete-avatar")
	e_2<User> deleteAvatar();

	@GET("api/v3/users/detect")
	e_2<Country> detectCountry();

	@FormUrlEncoded
	@POST("api/v2/users/subscribe")
	e_2<Boolean> subscribe(@Field("Token") String token, @Field("Type") int type);

	@FormUrlEncoded
	@POST("api/v2/users/unsubscribe")
	e_2<Boolean> unsubscribe(@Field("Token") String token);

	/**
	 * skip is boxed, but a null path value makes Retrofit throw before sending.
	 */
	@GET("api/v1/notifications/{take}/{skip}")
	e_2<List<Notification>> getUserNotifications(@Path("take") int take, @Path("skip") Integer skip);

	@GET("api/v1/settings")
	e_2<Settings> getSettings();

	@GET("api/v2/users/profile/{id}")
	e_2<User> getUser(@Path("id") int id);

	@GET("api/v2/users/validate-policy-version")
	e_2<PolicyVersionDto> validatePolicy();

	@FormUrlEncoded
	@POST("api/v2/users/update-policy-version")
	e_2<User> updatePolicy(@Field("AcceptedPolicyVersion") int acceptedPolicyVersion);
}
