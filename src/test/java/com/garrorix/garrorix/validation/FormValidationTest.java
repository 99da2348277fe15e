/*
 * Checks EmailValidator and PasswordLengthValidator, each built over an ObservableField that the
 * test sets directly.
 */
package com.garrorix.garrorix.validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.ObservableField;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The e-mail and password rules of the sign-up and sign-in forms. */
@RunWith(RobolectricTestRunner.class)
public class FormValidationTest {

    @Test
    public void emailMustLookLikeAnAddress() {
        ObservableField<String> email = new ObservableField<>();
        EmailValidator validator = new EmailValidator(email);
        // A field that was never set, and so holds null, is not a valid address.
        assertFalse(validator.isValid());
        email.set("someone@example.com");
        assertTrue(validator.isValid());
        assertTrue(validator.validState.get());
        email.set("someone@");
        assertFalse(validator.isValid());
        email.set("");
        // isValid is not called after this set, so validState must follow changes to the field by
        // itself.
        assertFalse(validator.validState.get());
    }

    @Test
    public void passwordNeedsItsMinimumLength() {
        ObservableField<String> password = new ObservableField<>();
        PasswordLengthValidator validator = new PasswordLengthValidator(password);
        // Five characters fail and six pass, so the minimum length is six.
        password.set("12345");
        assertFalse(validator.isValid());
        password.set("123456");
        assertTrue(validator.isValid());
    }
}
