// Stand-in for SpinnerDatePicker's DatePicker (com.tsongkha.spinnerdatepicker, not served here):
// three spinners (day, month, year) that keep the chosen date within a minimum and a maximum.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class DatePicker extends LinearLayout {

    private final NumberPicker dayPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;
    private final String[] monthNames = new DateFormatSymbols().getShortMonths();
    private final Calendar date = Calendar.getInstance();
    private Calendar minDate;
    private Calendar maxDate;

    DatePicker(Context context, Calendar defaultDate, Calendar minDate, Calendar maxDate) {
        super(context);
        setOrientation(HORIZONTAL);
        dayPicker = addPicker(context);
        monthPicker = addPicker(context);
        yearPicker = addPicker(context);
        NumberPicker.OnValueChangeListener listener = (picker, oldValue, newValue) ->
                setDate(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
        dayPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        yearPicker.setOnValueChangedListener(listener);
        this.minDate = minDate;
        this.maxDate = maxDate;
        setDate(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /**
     * Month is zero-based. A day past the month's end becomes its last day, and the date is
     * brought within the minimum and maximum.
     */
    void setDate(int year, int month, int dayOfMonth) {
        date.clear();
        date.set(year, month, 1);
        date.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (minDate != null && date.before(minDate)) {
            date.setTimeInMillis(minDate.getTimeInMillis());
        }
        if (maxDate != null && date.after(maxDate)) {
            date.setTimeInMillis(maxDate.getTimeInMillis());
        }
        updateSpinners();
    }

    private void updateSpinners() {
        int year = getYear();
        int month = getMonth();
        yearPicker.setMinValue(minDate != null ? minDate.get(Calendar.YEAR) : 1900);
        yearPicker.setMaxValue(maxDate != null ? maxDate.get(Calendar.YEAR) : 2100);
        yearPicker.setValue(year);

        int firstMonth = isMinYear(year) ? minDate.get(Calendar.MONTH) : 0;
        int lastMonth = isMaxYear(year) ? maxDate.get(Calendar.MONTH) : 11;
        monthPicker.setDisplayedValues(null);
        monthPicker.setMinValue(firstMonth);
        monthPicker.setMaxValue(lastMonth);
        String[] names = new String[lastMonth - firstMonth + 1];
        System.arraycopy(monthNames, firstMonth, names, 0, names.length);
        monthPicker.setDisplayedValues(names);
        monthPicker.setValue(month);

        boolean minMonth = isMinYear(year) && month == minDate.get(Calendar.MONTH);
        boolean maxMonth = isMaxYear(year) && month == maxDate.get(Calendar.MONTH);
        dayPicker.setMinValue(minMonth ? minDate.get(Calendar.DAY_OF_MONTH) : 1);
        dayPicker.setMaxValue(maxMonth ? maxDate.get(Calendar.DAY_OF_MONTH) : date.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setValue(getDayOfMonth());
    }

    private boolean isMinYear(int year) {
        return minDate != null && year == minDate.get(Calendar.YEAR);
    }

    private boolean isMaxYear(int year) {
        return maxDate != null && year == maxDate.get(Calendar.YEAR);
    }

    public int getYear() {
        return date.get(Calendar.YEAR);
    }

    /** Zero-based, as Calendar.MONTH. */
    public int getMonth() {
        return date.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return date.get(Calendar.DAY_OF_MONTH);
    }
}
