package app.format;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats of one locale: dateFormat a full date, dayFormat a day and month.
 */
public final class DateFormats {

    public final DateFormat dateFormat;
    public final DateFormat dayFormat;

    public DateFormats(Locale locale) {
        this.dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        this.dayFormat = new SimpleDateFormat("d MMMM", locale);
    }
}
