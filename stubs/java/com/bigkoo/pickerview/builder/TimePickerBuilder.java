// Stand-in for Android-PickerView's TimePickerBuilder (com.contrarywind:Android-PickerView, not
// served). Short names as the callers were compiled against: b(date) the starting date,
// c(type) which of year, month, day, hour, minute, second are picked, a() builds the picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private Calendar date;
    private boolean[] type = {true, true, true, false, false, false};

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder b(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder c(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerView a() {
        return new TimePickerView(context, listener, date, type);
    }
}
