package app.format;

import java.text.DateFormat;
import java.util.Locale;

/**
 * Formats amounts and dates of one locale; dateFormat shows a day and its time.
 */
public class DateFormatter extends AmountFormatter {

    public final DateFormat dateFormat;

    public DateFormatter(Locale locale) {
        super(locale);
        this.dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale);
    }
}
