package binders;

import android.app.Activity;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;

import app.binders.TextViewBinder;

/**
 * Shows a date and time. The value is a Date, a Calendar or epoch milliseconds (a String is shown
 * as it is); pattern is a DateFormat pattern, null for the device's date and time format.
 */
public class DateBinder extends TextViewBinder {
    public final String pattern;

    /** flags is a mask of defaulted arguments; callers pass null for the default pattern. */
    public DateBinder(Activity activity, int viewId, String pattern, int flags) {
        super(activity, viewId);
        this.pattern = pattern;
    }

    public void setDate(Date date) {
        if (date == null) {
            setText(null);
        } else if (pattern != null) {
            setText(DateFormat.format(pattern, date).toString());
        } else {
            setText(DateFormat.getDateFormat(view.getContext()).format(date) + " "
                    + DateFormat.getTimeFormat(view.getContext()).format(date));
        }
    }

    @Override
    public void setValue(Object value) {
        if (value instanceof Date) {
            setDate((Date) value);
        } else if (value instanceof Calendar) {
            setDate(((Calendar) value).getTime());
        } else if (value instanceof Long) {
            setDate(new Date((Long) value));
        } else {
            super.setValue(value);
        }
    }
}
