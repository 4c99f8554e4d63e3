/*
 * Shows a date picker dialog that opens on today's date and is titled "From Date". The hosting
 * activity must implement DatePickerDialog.OnDateSetListener, because getActivity() is cast to
 * that listener and receives the chosen date; any other host fails with a ClassCastException.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.DialogFragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class CalendarDialogFragment extends DialogFragment {

    public CalendarDialogFragment()
    {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Get Current Date
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (DatePickerDialog.OnDateSetListener) getActivity(), mYear, mMonth, mDay);
        datePickerDialog.setTitle("From Date");
        return datePickerDialog;
    }
}
