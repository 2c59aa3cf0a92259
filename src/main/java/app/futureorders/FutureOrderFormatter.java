package app.futureorders;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the pickup time of a future order for its notice: the date and the time of day.
 */
public final class FutureOrderFormatter {

    public final Locale locale;

    public FutureOrderFormatter(Locale locale) {
        this.locale = locale;
    }

    /** A null time gives empty text. */
    public Formatted format(Long pickupTime) {
        if (pickupTime == null) {
            return new Formatted("");
        }
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale);
        return new Formatted(format.format(new Date(pickupTime)));
    }

    /** A formatted time. */
    public static final class Formatted {

        public final String text;

        public Formatted(String text) {
            this.text = text;
        }

        public String text() {
            return text;
        }
    }
}
