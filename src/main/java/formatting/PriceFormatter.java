package formatting;

import java.util.Locale;

/**
 * Formats a trip time given in seconds as minutes, or hours and minutes ("7 min", "1 h 05 min").
 * Part of a minute counts as a whole one.
 */
public final class PriceFormatter {

    public final Locale locale;

    public PriceFormatter(Locale locale) {
        this.locale = locale;
    }

    public String format(long seconds) {
        long minutes = (Math.max(0L, seconds) + 59L) / 60L;
        if (minutes < 60L) {
            return String.format(locale, "%d min", minutes);
        }
        return String.format(locale, "%d h %02d min", minutes / 60L, minutes % 60L);
    }
}
