package app.format;

import java.util.Locale;
import java.util.Objects;

/**
 * The locale numbers are formatted in; equal locales share cached formatters.
 */
public final class FormatLocale {

    /** The device locale at start-up. */
    public static final FormatLocale DEFAULT = new FormatLocale(Locale.getDefault());

    public final Locale locale;

    public FormatLocale(Locale locale) {
        this.locale = locale;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FormatLocale && Objects.equals(locale, ((FormatLocale) other).locale);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(locale);
    }
}
