/*
 * Tests the profile screen, the profile editor and sign-out against the test app's component, with
 * setUp signing up a new user by a fresh email before each test. Screens open through
 * AppScreens.open, and checks poll with until because profile data loads asynchronously. Saved
 * values are checked both through getUserProfile and through fetchUserWithToken with the user's id
 * and token. Navigation is checked through the FRAGMENT_ID_KEY extra of the started intent, which
 * carries a Destination ordinal plus one.
 */
package com.garrorix.garrorix.main;

import static com.garrorix.garrorix.testing.AppScreens.awaitStarted;
import static com.garrorix.garrorix.testing.AppScreens.click;
import static com.garrorix.garrorix.testing.AppScreens.dialogMessage;
import static com.garrorix.garrorix.testing.AppScreens.extras;
import static com.garrorix.garrorix.testing.AppScreens.fragment;
import static com.garrorix.garrorix.testing.AppScreens.open;
import static com.garrorix.garrorix.testing.AppScreens.until;
import static com.garrorix.garrorix.testing.AppScreens.withText;
import static com.garrorix.garrorix.testing.TestApp.app;
import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.component;
import static com.garrorix.garrorix.testing.TestApp.newEmail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.databinding.FragmentProfileBinding;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.navigation.Navigator.Destination;
import com.garrorix.garrorix.testing.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The profile, editing it and signing out. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Message dialogs are looked up by this tag, the dialog class's simple name.
     */
    private static final String DIALOG = MessageDialogFragment.class.getSimpleName();
    private AccountRepository accounts;
    private User user;

    @Before
    public void setUp() {
        accounts = component().accountRepository();
        // Each test gets its own signed-up user. The profile tests expect its name to load as Ann
        // Lee and its first name as Ann.
        user = TestApp.signUp(newEmail());
    }

    /**
     * Returns the message of the screen's MessageDialogFragment from its child fragment manager.
     */
    private static String dialogOf(Fragment screen) {
        return dialogMessage(screen.getChildFragmentManager(), DIALOG);
    }

    @Test
    public void profileScreenShowsTheAccountAndSavesTheUploadsSwitch() {
        Activity screen = open(Destination.Profile, extras());
        AccountFragment profile = fragment(screen);
        FragmentProfileBinding views = (FragmentProfileBinding) profile.getBinding();
        // The email label matching the user's email is the sign that the profile has loaded.
        until(() -> user.getEmail().contentEquals(views.labelEmail.getText()));
        assertEquals("Ann Lee", views.labelName.getText().toString());

        CheckBox allowDelete = (CheckBox) withText(screen, "Allow deleting my uploads");
        boolean before = allowDelete.isChecked();
        click(allowDelete);
        // Both the local profile and the copy fetched with the token must flip from the value read
        // before the click.
        until(() -> await(accounts.getUserProfile()).isAllowDeleteUploads() != before
                && await(accounts.fetchUserWithToken(user.getId(), user.getToken())).isAllowDeleteUploads() != before);

        // The clickable row is the label's parent, so the click goes there.
        click((View) withText(screen, "Edit profile").getParent());
        // The expected id is EditProfile's ordinal plus one. 0 is the default for a missing extra.
        assertEquals(Destination.EditProfile.ordinal() + 1, awaitStarted(screen).getIntExtra("FRAGMENT_ID_KEY", 0));
    }

    @Test
    public void profileOfAnAnonymousUserOpensSignUp() {
        // Clearing the stored user and signing up anonymously leaves an anonymous session, which
        // makes the profile screen start sign-up.
        component().userLocalDataSource().clearUser();
        await(accounts.signUpAnonymously());
        Activity screen = open(Destination.Profile, extras());
        assertEquals(Destination.SignUp.ordinal() + 1, awaitStarted(screen).getIntExtra("FRAGMENT_ID_KEY", 0));
    }

    private static EditText loadedFirstName(Activity screen) {
        // withText throws until the name has loaded. The instanceof check skips any non-editable
        // view that shows the same text.
        until(() -> {
            try {
                return withText(screen, "Ann") instanceof EditText;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        return (EditText) withText(screen, "Ann");
    }

    @Test
    public void editProfileSavesNameAndEmail() {
        Activity screen = open(Destination.EditProfile, extras());
        EditProfileFragment editor = fragment(screen);
        EditText firstName = loadedFirstName(screen);
        // changes count once the loaded values have settled
        until(() -> {
            firstName.setText("Anna");
            // The text is set again on every poll until the view model's hasChanges reports true.
            return editor.viewModel.hasChanges.get();
        });
        String email = newEmail();
        ((EditText) screen.findViewById(R.id.et_email)).setText(email);
        shadowOf(screen).clickMenuItem(R.id.menu_save);

        // The save counts as finished once the success message dialog shows.
        until(() -> app().getString(R.string.profile_save_is_a_success).equals(dialogOf(editor)));
        // The server copy is fetched with the token, so the check does not rest on local state
        // alone.
        User saved = await(accounts.fetchUserWithToken(user.getId(), user.getToken()));
        assertEquals("Anna", saved.getFirstName());
        assertEquals(email, saved.getEmail());
    }

    @Test
    public void editProfileWithoutANameIsRefused() {
        Activity screen = open(Destination.EditProfile, extras());
        EditProfileFragment editor = fragment(screen);
        loadedFirstName(screen).setText("");
        // Save is called on the view model directly after the first name is blanked.
        editor.viewModel.onSaveClicked();

        until(() -> dialogOf(editor) != null);
        assertEquals(app().getString(R.string.alert_profile_editor_empty_fields), dialogOf(editor));
        // The stored first name is still Ann, so the refusal saved nothing.
        assertEquals("Ann", await(accounts.fetchUserWithToken(user.getId(), user.getToken())).getFirstName());
    }

    @Test
    public void editProfileMarksAnInvalidEmailOnceLeft() {
        Activity screen = open(Destination.EditProfile, extras());
        EditText firstName = loadedFirstName(screen);
        EditText email = screen.findViewById(R.id.et_email);
        email.requestFocus();
        email.setText("ann@");
        // Moving focus away from the email field triggers its check.
        firstName.requestFocus();
        // Index 2 of the compound drawables (left, top, right, bottom) is the right-hand one,
        // where the invalid mark appears.
        assertNotNull(email.getCompoundDrawables()[2]);
    }

    @Test
    public void signOutAsksFirstThenLeavesAnAnonymousSession() {
        Activity screen = open(Destination.Profile, extras());
        AccountFragment profile = fragment(screen);
        // Sign out is tapped only after the profile's email has loaded.
        until(() -> profile.viewModel.getEmail().get() != null);
        click(withText(screen, "Sign out"));

        until(() -> dialogOf(profile) != null);
        assertEquals(app().getString(R.string.alert_logout_empty_cart_message), dialogOf(profile));
        // The confirmation is delivered by calling the fragment's handler with 0 directly, not by
        // tapping the dialog.
        profile.onMessageDialogConfirmed(0);
        // Sign-out ends with an anonymous user stored locally, and its id differs from the
        // signed-up user's.
        until(() -> {
            User now = component().userLocalDataSource().getUser();
            return now != null && now.isAnon();
        });
        assertNotEquals(user.getId(), component().userLocalDataSource().getUser().getId());
    }
}
