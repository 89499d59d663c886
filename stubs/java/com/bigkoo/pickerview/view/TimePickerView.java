// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView, not
// served): a plain dialog with the platform's date and time pickers, starting at the builder's date
// (or now). Confirming passes the picked date to the listener; seconds are kept from the start
// date. show() shows it.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Type flags 0 to 2 show the date picker and flags 3 and 4 the time picker; a null array hides
 * both, and flags past its end count as unset. Hidden pickers are still read on confirm, so
 * unpicked fields keep the start date's values.
 */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final boolean[] type;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.date = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        this.type = type;
    }

    private boolean picks(int field) {
        return type != null && field < type.length && type[field];
    }

    public void show() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (picks(0) || picks(1) || picks(2)) {
            content.addView(datePicker);
        }
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(date.get(Calendar.MINUTE));
        if (picks(3) || picks(4)) {
            content.addView(timePicker);
        }
        new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker.getHour(), timePicker.getMinute());
                    if (listener != null) {
                        listener.onTimeSelect(date.getTime(), content);
                    }
                })
                .show();
    }
}
