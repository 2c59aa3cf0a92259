package format;

import java.util.Locale;

/**
 * Formats the time left until a job starts as hours and minutes, e.g. 5 400 000 ms gives "1:30";
 * time already past gets a minus sign ("-0:05").
 */
public final class CountdownFormatter {

    public final Locale locale;

    public CountdownFormatter(Locale locale) {
        this.locale = locale;
    }

    public String format(long millis) {
        long minutes = Math.abs(millis) / 60000L;
        String text = String.format(locale, "%d:%02d", minutes / 60, minutes % 60);
        return millis < 0 && minutes > 0 ? "-" + text : text;
    }
}
