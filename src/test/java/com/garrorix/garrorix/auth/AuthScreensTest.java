package com.garrorix.garrorix.auth;

import static com.garrorix.garrorix.testing.AppScreens.awaitStarted;
import static com.garrorix.garrorix.testing.AppScreens.click;
import static com.garrorix.garrorix.testing.AppScreens.dialogMessage;
import static com.garrorix.garrorix.testing.AppScreens.extras;
import static com.garrorix.garrorix.testing.AppScreens.fragment;
import static com.garrorix.garrorix.testing.AppScreens.open;
import static com.garrorix.garrorix.testing.AppScreens.start;
import static com.garrorix.garrorix.testing.AppScreens.until;
import static com.garrorix.garrorix.testing.AppScreens.viewOf;
import static com.garrorix.garrorix.testing.AppScreens.withText;
import static com.garrorix.garrorix.testing.TestApp.app;
import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.component;
import static com.garrorix.garrorix.testing.TestApp.newEmail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.webkit.WebView;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.data.model.policy.PolicyVersion;
import com.garrorix.garrorix.databinding.FragmentSignInBinding;
import com.garrorix.garrorix.databinding.FragmentSignUpBinding;
import com.garrorix.garrorix.databinding.ForgotPassSentBinding;
import com.garrorix.garrorix.databinding.PasswordRecoveryBinding;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.navigation.Navigator.Destination;
import com.garrorix.garrorix.presentation.main.SideMenuActivity;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemsViewModel;
import com.garrorix.garrorix.testing.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/** The policy, sign-up, sign-in, Facebook and password recovery. */
@RunWith(RobolectricTestRunner.class)
public class AuthScreensTest {
    private AccountRepository accounts;

    @Before
    public void setUp() {
        accounts = component().accountRepository();
        await(accounts.signUpAnonymously());
    }

    /** The Facebook SDK keeps its current token in a static: no test hands its session on. */
    @After
    public void endFacebookSession() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** An account of the server, signed out again on this device. */
    private String registered() {
        String email = newEmail();
        TestApp.signUp(email);
        component().userLocalDataSource().clearUser();
        await(accounts.signUpAnonymously());
        return email;
    }

    private static SignUpFragment fillSignUp(Activity screen, String email) {
        SignUpFragment signUp = fragment(screen);
        FragmentSignUpBinding form = (FragmentSignUpBinding) signUp.getBinding();
        form.firstNameInput.setText("Ann");
        form.lastNameInput.setText("Lee");
        form.emailInput.setText(email);
        form.passwordInput.setText("secret1");
        // what the date picker hands on
        Calendar born = Calendar.getInstance();
        born.set(1990, Calendar.MARCH, 5);
        signUp.viewModel.onBirthDateSelected(form.birthDateInput, born.getTime());
        if (!form.consentCheckBox.isChecked()) {
            form.consentCheckBox.performClick();
        }
        TestApp.idle();
        return signUp;
    }

    @Test
    public void signUpScreenRegistersTheAnonymousUserAndCloses() {
        long anonId = accounts.getSession().getUser().getId();
        Activity screen = open(Destination.SignUp, extras());
        SignUpFragment signUp = fillSignUp(screen, newEmail());
        assertTrue(signUp.viewModel.submitEnabled.get());

        click(((FragmentSignUpBinding) signUp.getBinding()).signUpButton);
        until(screen::isFinishing);
        User user = component().userLocalDataSource().getUser();
        assertFalse(user.isAnon());
        assertEquals(anonId, user.getId());
    }

    @Test
    public void signUpButtonWaitsForAValidFormAndTheServersErrorIsShown() {
        String taken = registered();
        Activity screen = open(Destination.SignUp, extras());
        SignUpFragment signUp = fillSignUp(screen, "ann@");
        assertFalse(signUp.viewModel.submitEnabled.get());
        FragmentSignUpBinding form = (FragmentSignUpBinding) signUp.getBinding();
        form.emailInput.setText(taken);
        Calendar tooYoung = Calendar.getInstance();
        tooYoung.add(Calendar.YEAR, -5);
        signUp.viewModel.onBirthDateSelected(form.birthDateInput, tooYoung.getTime());
        TestApp.idle();
        assertFalse(form.signUpButton.isEnabled());

        fillSignUp(screen, taken);
        assertTrue(form.signUpButton.isEnabled());
        click(form.signUpButton);
        until(() -> dialogMessage(signUp.getChildFragmentManager(), MessageDialogFragment.class.getSimpleName()) != null);
        assertEquals("An account with this e-mail exists",
                dialogMessage(signUp.getChildFragmentManager(), MessageDialogFragment.class.getSimpleName()));
        assertFalse(screen.isFinishing());
        assertTrue(component().userLocalDataSource().getUser().isAnon());
    }

    private static void signIn(Activity screen, String email, String password) {
        FragmentSignInBinding form = (FragmentSignInBinding) ((SignInFragment) fragment(screen)).getBinding();
        form.emailField.setText(email);
        form.passwordField.setText(password);
        TestApp.idle();
        click(form.signInButton);
    }

    @Test
    public void signInScreenOpensHomeAndClosesTheSignInScreens() {
        String email = registered();
        Activity screen = open(Destination.SignIn, extras());
        signIn(screen, email, "secret1");

        assertEquals(SideMenuActivity.class.getName(), awaitStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertFalse(component().userLocalDataSource().getUser().isAnon());
    }

    @Test
    public void signInFromTheCartsSignUpScreenGoesOnToCheckout() {
        String email = registered();
        Activity signUp = open(Destination.SignUp, extras(CartItemsViewModel.class.getSimpleName(), true));
        click(withText(signUp, "Sign in"));
        Activity screen = com.garrorix.garrorix.testing.AppScreens.start(awaitStarted(signUp));
        signIn(screen, email, "secret1");

        Intent next = awaitStarted(screen);
        assertEquals(Destination.Checkout.ordinal() + 1, next.getIntExtra("FRAGMENT_ID_KEY", 0));
    }

    @Test
    public void wrongPasswordIsShownAndKeepsTheScreen() {
        String email = registered();
        Activity screen = open(Destination.SignIn, extras());
        signIn(screen, email, "wrong-one");

        SignInFragment signIn = fragment(screen);
        String tag = MessageDialogFragment.class.getSimpleName();
        until(() -> dialogMessage(signIn.getChildFragmentManager(), tag) != null);
        assertEquals("Wrong e-mail or password", dialogMessage(signIn.getChildFragmentManager(), tag));
        assertFalse(screen.isFinishing());
        assertTrue(component().userLocalDataSource().getUser().isAnon());
    }

    @Test
    public void passwordRecoveryIsSentAndTheSentScreenNamesTheEmail() {
        String email = registered();
        Activity signIn = open(Destination.SignIn, extras());
        click(withText(signIn, "Forgot password"));
        Activity screen = com.garrorix.garrorix.testing.AppScreens.start(awaitStarted(signIn));
        ((PasswordRecoveryBinding) ((ForgotPasswordFragment2) fragment(screen)).getBinding()).emailInput.setText(email);
        TestApp.idle();
        click(withText(screen, "Send"));

        Intent sent = awaitStarted(screen);
        assertTrue(screen.isFinishing());
        Activity sentScreen = com.garrorix.garrorix.testing.AppScreens.start(sent);
        ForgotPassSentBinding page = (ForgotPassSentBinding) ((ForgotPasswordFragment) fragment(sentScreen)).getBinding();
        assertEquals("We sent a link to reset your password to " + email + ".", page.messageText.getText().toString());
    }

    @Test
    public void acceptingThePolicyOnItsScreenRecordsItAndReturnsOk() {
        assertFalse(await(accounts.validatePolicy()).isValid());
        Activity screen = open(Destination.AcceptPrivacyPolicy, extras("epv", PolicyVersion.V3.getValue()));
        until(() -> shadowOf(viewOf(screen, WebView.class)).getLastLoadedUrl() != null);
        assertEquals(TestApp.server().url() + "pages/policy?lang=en", shadowOf(viewOf(screen, WebView.class)).getLastLoadedUrl());
        click(withText(screen, "Accept"));

        until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(await(accounts.validatePolicy()).isValid());
    }

    /** The Facebook session a finished Facebook login leaves. */
    private static void facebookSignedIn(String token) {
        AccessToken.setCurrentAccessToken(new AccessToken(token, app().getString(R.string.facebook_app_id), "10001",
                Collections.emptyList(), null, null, null, new Date(System.currentTimeMillis() + 3_600_000), null, null));
    }

    private static void clickFacebook(Activity screen, String label) {
        click((View) withText(screen, label).getParent());
    }

    /** Without a session, the tap opens the app's FacebookActivity, which starts the SDK's login screen. */
    private static Activity facebookLogin(Activity screen, String label) {
        AccessToken.setCurrentAccessToken(null);
        clickFacebook(screen, label);
        Activity login = start(shadowOf(app()).getNextStartedActivity());
        assertEquals(FacebookActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        return login;
    }

    /** The SDK's login screen as the app's FacebookActivity started it, for its result. */
    private static Intent sdkLogin(Activity login) {
        return shadowOf(login).peekNextStartedActivityForResult().intent;
    }

    @Test
    public void facebookOnTheSignInScreenSignsInAndOpensHome() {
        facebookSignedIn("fb-" + newEmail());
        Activity screen = open(Destination.SignIn, extras());
        clickFacebook(screen, "Log in with Facebook");

        assertEquals(SideMenuActivity.class.getName(), awaitStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertFalse(component().userLocalDataSource().getUser().isAnon());
    }

    @Test
    public void facebookOnTheSignUpScreenLogsInToFacebookAndRegistersTheAnonymousUser() throws Exception {
        long anonId = accounts.getSession().getUser().getId();
        Activity screen = open(Destination.SignUp, extras());
        Activity login = facebookLogin(screen, "Sign up with Facebook");

        // what the SDK's login screen hands back once Facebook has signed the user in (made by the SDK's own, package-private, createTokenResult)
        Intent sdkLogin = sdkLogin(login);
        Parcelable request = sdkLogin.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("fb-" + newEmail(), app().getString(R.string.facebook_app_id), "10001",
                Arrays.asList("email", "user_photos"), null, null, null, null, null, null);
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        Intent result = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token));
        shadowOf(login).receiveResult(sdkLogin, Activity.RESULT_OK, result);

        assertTrue(login.isFinishing());
        until(screen::isFinishing);
        User user = component().userLocalDataSource().getUser();
        assertFalse(user.isAnon());
        assertEquals(anonId, user.getId());
    }

    @Test
    public void cancelledFacebookLoginChangesNothing() {
        Activity screen = open(Destination.SignIn, extras());
        Activity login = facebookLogin(screen, "Log in with Facebook");
        // the user leaves the SDK's login screen
        shadowOf(login).receiveResult(sdkLogin(login), Activity.RESULT_CANCELED, null);
        TestApp.idle();

        assertTrue(login.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertTrue(component().userLocalDataSource().getUser().isAnon());
    }
}
