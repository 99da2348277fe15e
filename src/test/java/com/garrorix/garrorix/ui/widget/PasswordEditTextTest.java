/*
 * Toggles a PasswordEditText between a password and a plain text input type and checks after each
 * switch that the text is masked or not. The serif font, the cursor at 3 and the text stay as they
 * were.
 */
package com.garrorix.garrorix.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-in and sign-up forms show or hide the password by switching the field's input type. */
@RunWith(RobolectricTestRunner.class)
public class PasswordEditTextTest {
    /**
     * Text class with the password variation, which makes the platform mask the text with a
     * PasswordTransformationMethod.
     */
    private static final int HIDDEN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    private static final int SHOWN = InputType.TYPE_CLASS_TEXT;

    @Test
    public void toggleHidesAndShowsThePasswordKeepingFontAndCursor() {
        PasswordEditText field = new PasswordEditText(RuntimeEnvironment.getApplication());
        // The font, text and cursor are set before any toggle, so the asserts show what the
        // switches keep.
        field.setTypeface(Typeface.SERIF);
        field.setText("secret1");
        field.setSelection(3);

        field.setInputType(HIDDEN);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        // A plain TextView given a password input type switches to a monospace face, so getting
        // SERIF back shows that this field keeps its font.
        assertSame(Typeface.SERIF, field.getTypeface());
        assertEquals(3, field.getSelectionStart());

        field.setInputType(SHOWN);
        assertFalse(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertSame(Typeface.SERIF, field.getTypeface());
        assertEquals(3, field.getSelectionStart());
        // Unmasking changes only how the text is shown, not the stored characters.
        assertEquals("secret1", field.getText().toString());
    }
}
