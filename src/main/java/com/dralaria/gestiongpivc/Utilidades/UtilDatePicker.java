/*
 * Shows the platform date-picker dialog opened on a given date and passes the date the user
 * confirms to an optional callback. The month is zero-based (0 to 11), as in Calendar, both when
 * opening and in the callback, and with a null listener a pick has no effect.
 */
package com.dralaria.gestiongpivc.Utilidades;

import android.app.DatePickerDialog;
import android.content.Context;

public class UtilDatePicker {
    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int dayOfMonth);
    }
    public static void showDialog(Context context, int year, int month, int dayOfMonth, OnDateSelectedListener listener) {
        DatePickerDialog.OnDateSetListener dateListener = ((view, year1, month1, dayOfMonth1) -> {
                    if (listener != null) {
                        listener.onDateSelected(year1, month1, dayOfMonth1);
                    }
                }
        );
        // The dialog works without blocking: showDialog returns at once, and the caller gets the
        // date only later, through the listener.
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(context, dateListener, year, month, dayOfMonth);
        mDatePickerDialog.show();
    }


}
