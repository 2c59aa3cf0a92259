package formatting;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The date and time formats of one locale: dayFormat the weekday's name, recentDateFormat a day of
 * this year ("5 March"), dateFormat a full date, timeFormat a time of day, amountFormat whole
 * numbers with grouping.
 */
public final class DateFormatter {

    public final DateFormat dayFormat;
    public final DateFormat recentDateFormat;
    public final DateFormat dateFormat;
    public final DateFormat timeFormat;
    public final NumberFormat amountFormat;

    public DateFormatter(Locale locale) {
        this.dayFormat = new SimpleDateFormat("EEEE", locale);
        this.recentDateFormat = new SimpleDateFormat("d MMMM", locale);
        this.dateFormat = new SimpleDateFormat("d MMMM yyyy", locale);
        this.timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
        this.amountFormat = NumberFormat.getIntegerInstance(locale);
    }
}
