/*
 * Validates a date-of-birth text field. The text must be non-empty and parse as "MMM dd, yyyy" in
 * the supported locale. The date plus minAge years, 13 by default, must also fall before the
 * current time.
 */
package com.garrorix.garrorix.validation;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.util.LocaleUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateOfBirthValidator extends FieldValidator {

    private int minAge = 13;

    public DateOfBirthValidator(ObservableField<String> field) {
        super(field);
    }

    private Date parseDate(String str) {
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy", LocaleUtils.getSupportedLocale());
        Date date = null;
        try {
            // Unparseable text is logged and returns null, which isAtLeastMinAge treats as
            // invalid.
            date = format.parse(str);
        } catch (ParseException e) {
            timber.log.Timber.e(e);
        }
        return date;
    }

    private boolean isAtLeastMinAge() {
        boolean valid = false;
        Date date = parseDate(text);
        if (date != null) {
            Calendar dateOfBirth = Calendar.getInstance();
            dateOfBirth.setTime(date);
            // Adding minAge years and then comparing with now means the check passes only strictly
            // after that anniversary instant.
            dateOfBirth.add(Calendar.YEAR, minAge);
            Date currentDate = new Date();
            valid = dateOfBirth.getTimeInMillis() < currentDate.getTime();
        }

        return valid;
    }

    @Override
    protected boolean computeValid() {
        return super.computeValid() && isAtLeastMinAge();
    }

    /**
     * This takes effect at the next field change, because validity is recomputed only from
     * onPropertyChanged.
     */
    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }
}
