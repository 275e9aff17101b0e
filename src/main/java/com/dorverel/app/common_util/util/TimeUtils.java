package com.dorverel.app.common_util.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date picking for forms.
 */
public class TimeUtils {

    public interface PickDateComplete {
        void complete();
    }

    /**
     * Shows a date picker opened at calendar's date. A picked date is written into textView as
     * yyyy.MM.dd (e.g. 2000.01.02), then complete() is called.
     */
    public static void showDatePickerDialog(Context context, int themeResId, final TextView textView,
                                            Calendar calendar, final PickDateComplete pickDateComplete) {
        new DatePickerDialog(context, themeResId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                textView.setText(String.format(Locale.CHINA, "%d.%02d.%02d", year, month + 1, dayOfMonth));
                if (pickDateComplete != null) {
                    pickDateComplete.complete();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
