package com.garrorix.garrorix.account;

import static com.garrorix.garrorix.testing.TestApp.app;
import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.awaitAll;
import static com.garrorix.garrorix.testing.TestApp.awaitError;
import static com.garrorix.garrorix.testing.TestApp.component;
import static com.garrorix.garrorix.testing.TestApp.newEmail;
import static com.garrorix.garrorix.testing.TestApp.signUp;
import static com.garrorix.garrorix.testing.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.AccessToken;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.session.UserLocalDataSource;
import com.garrorix.garrorix.data.model.common.CurrencyType;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.data.model.policy.PolicyVersion;
import com.garrorix.garrorix.network.error.ApiError;
import com.garrorix.garrorix.network.error.ErrorHandlerAction;
import com.garrorix.garrorix.network.error.ServerErrorType;
import com.garrorix.garrorix.testing.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Date;
import java.util.UUID;

/** The session and the account, through the app's AccountRepository and the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AccountRepository accounts;
    private UserLocalDataSource session;

    @Before
    public void setUp() {
        accounts = component().accountRepository();
        session = component().userLocalDataSource();
    }

    private static ApiError errorOf(Throwable throwable) {
        return ErrorHandlerAction.toApiError(throwable, app());
    }

    @Test
    public void anonymousSessionIsCreatedKeptAndRestored() {
        User anon = await(accounts.signUpAnonymously());
        assertTrue(anon.isAnon());

        User kept = new UserLocalDataSource(app()).getUser();
        assertEquals(anon.getToken(), kept.getToken());
        User restored = await(accounts.fetchUserWithToken(kept.getId(), kept.getToken()));
        assertEquals(anon.getId(), restored.getId());
        assertEquals(anon.getToken(), session.getUser().getToken());
    }

    @Test
    public void settingsNotYetFetchedAreReadAsNoneAtOnce() {
        // the product page and the order screen read them so, before the splash has fetched them
        assertEquals(Collections.singletonList(null), awaitAll(session.observeSettings()));
    }

    @Test
    public void signUpTurnsTheAnonymousUserIntoARegisteredOne() {
        User anon = await(accounts.signUpAnonymously());
        User user = await(accounts.signUp("Ann", "Lee", "1990-03-05", newEmail(), "secret1", "secret1", 0, true,
                PolicyVersion.V3.getValue()));

        assertFalse(user.isAnon());
        assertEquals(anon.getId(), user.getId());
        assertEquals("Ann", session.getUser().getFirstName());
        assertTrue(await(accounts.validatePolicy()).isValid());
    }

    @Test
    public void signUpWithATakenEmailGivesTheServersError() {
        String email = newEmail();
        signUp(email);
        ApiError error = errorOf(awaitError(accounts.signUp("Bo", "Lee", null, email, "secret1", "secret1", 0, false, 3)));
        assertEquals(ServerErrorType.UserIsExist, error.getType());
    }

    @Test
    public void signInWithTheRightPasswordRestoresTheAccount() {
        String email = newEmail();
        User registered = signUp(email);
        session.clearUser();
        await(accounts.signUpAnonymously());

        User user = await(accounts.login(email, "secret1"));
        assertEquals(registered.getId(), user.getId());
        assertEquals(user.getToken(), session.getUser().getToken());
        assertEquals(registered.getId(), await(accounts.refreshUser()).getId());
    }

    @Test
    public void signInWithAWrongPasswordGivesTheAppsErrorAndKeepsTheSession() {
        String email = newEmail();
        signUp(email);
        User before = session.getUser();

        ApiError error = errorOf(awaitError(accounts.login(email, "wrong-one")));
        assertEquals(400, error.getCode());
        assertEquals(ServerErrorType.EmailOrPassword, error.getType());
        assertEquals("Wrong e-mail or password", error.getMessage());
        assertEquals(before.getToken(), session.getUser().getToken());
    }

    @Test
    public void anonymousUserIsNoRegisteredUser() {
        await(accounts.signUpAnonymously());
        // the screens send whoever this gives null to sign-up
        assertNull(await(accounts.refreshUser()));
    }

    @Test
    public void facebookTokenSignsTheSameAccountInAgain() {
        User anon = await(accounts.signUpAnonymously());
        String token = "fb-token-" + UUID.randomUUID();
        User user = await(accounts.loginWithSocial(token, 0, true, 3));
        assertFalse(user.isAnon());
        assertEquals(anon.getId(), user.getId());

        session.clearUser();
        await(accounts.signUpAnonymously());
        assertEquals(user.getId(), await(accounts.loginWithSocial(token, 0, false, 3)).getId());
        assertEquals(user.getToken(), session.getUser().getToken());
        assertTrue(await(accounts.validatePolicy()).isValid());
    }

    @Test
    public void facebookSignInWithoutAnAnonymousSessionMakesANewAccount() {
        session.clearUser();
        User user = await(accounts.loginWithSocial("fb-token-" + UUID.randomUUID(), 0, true, 3));
        assertFalse(user.isAnon());
        assertEquals(user.getToken(), session.getUser().getToken());
    }

    @Test
    public void policyNotYetAcceptedIsValidOnceAccepted() {
        await(accounts.signUpAnonymously());
        assertFalse(await(accounts.validatePolicy()).isValid());
        await(accounts.updatePolicy(PolicyVersion.V3.getValue()));
        assertTrue(await(accounts.validatePolicy()).isValid());
    }

    @Test
    public void passwordRecoveryIsAskedForKnownEmailsOnly() {
        String email = newEmail();
        signUp(email);
        await(accounts.recoverPassword(email));
        ApiError error = errorOf(awaitError(accounts.recoverPassword(newEmail())));
        assertEquals(ServerErrorType.WrongEmailForgotPassword, error.getType());
    }

    @Test
    public void profileIsReadAndUpdatedKeepingTheToken() {
        User user = signUp(newEmail());
        String token = session.getUser().getToken();

        User profile = await(accounts.getUserProfile());
        assertEquals(user.getId(), profile.getId());
        profile.setFirstName("Anna");
        profile.setSubscribed(false);
        User updated = await(accounts.updateMyProfile(profile));
        assertEquals("Anna", updated.getFirstName());
        assertFalse(session.getUser().isSubscribed());
        assertEquals(token, session.getUser().getToken());

        String email = newEmail();
        assertEquals(email, await(accounts.updateMyEmail(email)).getEmail());
        assertEquals(email, session.getUser().getEmail());
        assertEquals(token, session.getUser().getToken());
    }

    @Test
    public void signOutEmptiesTheCartAndLeavesANewAnonymousSession() {
        User user = signUp(newEmail());

        accounts.clearUserData();
        waitUntil(() -> {
            User now = session.getUser();
            return now != null && now.isAnon();
        });
        assertNotEquals(user.getId(), session.getUser().getId());
        assertNull(await(accounts.refreshUser()));
        assertEquals(0, component().orderManager().getSavedOrderId());
        assertNotNull(session.getUser().getToken());
    }

    @Test
    public void logoutAllUnsubscribesThePushTokenEndsFacebookAndForgetsTheOrder() {
        User user = signUp(newEmail());
        TestApp.givePushToken("fcm-token-logout");
        assertTrue(await(accounts.isLoggedIn()));
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", app().getString(R.string.facebook_app_id), "10001",
                Collections.emptyList(), null, null, null, new Date(System.currentTimeMillis() + 3_600_000), null, null));
        component().sharedPreferences().edit().putInt("ORDER_KEY", 7).apply();
        component().priceFormatter().setCurrency(CurrencyType.KWD);

        accounts.logoutAll();
        // read once: between the signed-in user's removal and the new anonymous one there is none
        waitUntil(() -> {
            User stored = session.getUser();
            return stored != null && stored.isAnon();
        });
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals(0, component().orderManager().getSavedOrderId());
        assertEquals(app().getString(R.string.currency_name_usd), component().priceFormatter().getCurrencyName());
        // the new anonymous session registers the device's token for itself ...
        waitUntil(() -> await(accounts.unsubscribeNotifications()));
        // ... and the signed-out user no longer holds it
        session.saveUser(user);
        assertFalse(await(accounts.unsubscribeNotifications()));
    }
}
