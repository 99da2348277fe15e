// Stand-in for SpinnerDatePicker's SpinnerDatePickerDialogBuilder (com.tsongkha.spinnerdatepicker,
// not served here): collects the dialog's context, listener and dates, then builds the dialog.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class SpinnerDatePickerDialogBuilder {

    private Context context;
    private DatePickerDialog.OnDateSetListener callback;
    private Calendar defaultDate = Calendar.getInstance();
    private Calendar minDate;
    private Calendar maxDate;

    public SpinnerDatePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callback) {
        this.callback = callback;
        return this;
    }

    /** Month is zero-based in this and the two bounds below. */
    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthIndexedFromZero, int day) {
        defaultDate = new GregorianCalendar(year, monthIndexedFromZero, day);
        return this;
    }

    public SpinnerDatePickerDialogBuilder maxDate(int year, int monthIndexedFromZero, int day) {
        maxDate = new GregorianCalendar(year, monthIndexedFromZero, day);
        return this;
    }

    public SpinnerDatePickerDialogBuilder minDate(int year, int monthIndexedFromZero, int day) {
        minDate = new GregorianCalendar(year, monthIndexedFromZero, day);
        return this;
    }

    /**
     * Nothing is checked here, whereas SpinnerDatePickerDialogBuilder rejects a null context and a
     * maximum date that is not after the minimum.
     */
    public DatePickerDialog build() {
        return new DatePickerDialog(context, callback, defaultDate, minDate, maxDate);
    }
}
