package app.format;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats of one locale: dateFormat a full date, dayFormat a day and month, timeFormat a
 * time of day, dateTimeFormat a date with its time, weekdayFormat the day's name.
 */
public final class DateFormats {

    public final DateFormat dateFormat;
    public final DateFormat dayFormat;
    public final DateFormat timeFormat;
    public final DateFormat dateTimeFormat;
    public final DateFormat weekdayFormat;

    public DateFormats(Locale locale) {
        this.dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        this.dayFormat = new SimpleDateFormat("d MMMM", locale);
        this.timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
        this.dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale);
        this.weekdayFormat = new SimpleDateFormat("EEEE", locale);
    }
}
