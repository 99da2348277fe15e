/*
 * Parses and formats java.util.Date values with SimpleDateFormat, building a new formatter on each
 * call. Parsing and the template-based formatting use LocaleUtils.getSupportedLocale(). The two
 * month-day helpers use the device default locale and add the year only for dates in an earlier
 * calendar year.
 */
package com.garrorix.garrorix.util;

import timber.log.Timber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static Date parseDate(String text) {
        // Uses a year-month-day pattern, so text such as "2020-03-05" is read as that day, with
        // year, month and day in that order.
        return parseDate(text, "yyyy-MM-dd");
    }

    public static Date parseDate(String text, String template) {
        SimpleDateFormat format = new SimpleDateFormat(template, LocaleUtils.getSupportedLocale());
        try {
            return format.parse(text);
        } catch (ParseException e) {
            Timber.e(e);
        }
        return null;
    }

    public static String formatMonthDay(Date date) {
        Calendar currentCalendar = Calendar.getInstance();
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);

        // Only the calendar years are compared. A date from December of last year gets the year
        // appended even one day later. A future year gives a negative difference and is shown
        // without the year.
        int diffYears = currentCalendar.get(Calendar.YEAR) - dateCalendar.get(Calendar.YEAR);
        SimpleDateFormat format = diffYears > 0 ? new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
                : new SimpleDateFormat("MMMM d", Locale.getDefault());
        return format.format(date);
    }

    public static String formatAbbrevMonthDay(Date date) {
        Calendar currentCalendar = Calendar.getInstance();
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);

        int diffYears = currentCalendar.get(Calendar.YEAR) - dateCalendar.get(Calendar.YEAR);
        SimpleDateFormat format = diffYears > 0 ? new SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
                : new SimpleDateFormat("MMM d", Locale.getDefault());
        return format.format(date);
    }

    public static String formatDate(Date date, String template) {
        return formatDateInLocale(date, template, LocaleUtils.getSupportedLocale());
    }

    public static String formatDateInLocale(Date date, String template, Locale locale) {
        SimpleDateFormat format = new SimpleDateFormat(template, locale);
        return format.format(date);
    }
}
