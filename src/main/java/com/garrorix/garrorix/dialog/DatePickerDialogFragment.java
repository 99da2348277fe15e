/*
 * Shows a spinner-style date picker whose result goes straight to a host OnDateSetListener. The
 * default date is whatever setDate supplied, or today when all three fields are still -1 at
 * onCreate. The selectable range runs from 100 years before today up to initialDate, which
 * defaults to the moment the fragment was constructed. The listener is resolved in onAttach from
 * the parent fragment or else the context, and is cleared in onDetach.
 */
package com.garrorix.garrorix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialogFragment extends DialogFragment {
    public static DatePickerDialogFragment newInstance() {
        final DatePickerDialogFragment fragment = new DatePickerDialogFragment();

        // Pass parameters via arguments bundle
        Bundle args = new Bundle();
        // The bundle stays empty; all picker settings live in fields set through setDate and
        // setInitialDate.
        fragment.setArguments(args);

        return fragment;
    }

    private DatePickerDialog.OnDateSetListener listener;

    /**
     * A value of -1 in all three fields marks that setDate was not called; month uses Calendar's
     * zero-based numbering.
     */
    private int year = -1;
    private int month = -1;
    private int dayOfMonth = -1;

    private Date initialDate = new Date();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If this fragment is being created from another fragment then set the listener to the
        // parent fragment. Else set the listener to the context
        final Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DatePickerDialog.OnDateSetListener) {
            listener = (DatePickerDialog.OnDateSetListener) parentFragment;
        } else if (context instanceof DatePickerDialog.OnDateSetListener) {
            listener = (DatePickerDialog.OnDateSetListener) context;
        } else {
            throw new IllegalStateException(
                    "Class must implement OnDateSetListener interface");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All three fields must still be -1, so a setDate call made before onCreate keeps its
        // date.
        if (year == -1 && month == -1 && dayOfMonth == -1) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar initialDate = Calendar.getInstance();
        initialDate.setTime(this.initialDate);

        Calendar onlyAfter = Calendar.getInstance();
        // The lower bound is counted from today, not from initialDate: it is today minus 100
        // years.
        onlyAfter.add(Calendar.YEAR, -100);

        // Build the date picker dialog and return it
        return new SpinnerDatePickerDialogBuilder().context(getActivity())
                .callback(listener).defaultDate(year, month, dayOfMonth)
                .maxDate(initialDate.get(Calendar.YEAR), initialDate.get(Calendar.MONTH), initialDate.get(Calendar.DAY_OF_MONTH))
                .minDate(onlyAfter.get(Calendar.YEAR), onlyAfter.get(Calendar.MONTH), onlyAfter.get(Calendar.DAY_OF_MONTH)).build();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * Must be called before the dialog is built for these values to become the picker's default;
     * month is zero-based, so 0 is January.
     */
    public void setDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public void setInitialDate(Date initialDate) {
        this.initialDate = initialDate;
    }
}
