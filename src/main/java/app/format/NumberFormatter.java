package app.format;

import payment.form.ViewMapper;

public interface NumberFormatter {
    String formatDecimal(double v);
    String formatPercent(double v);
    String formatWithDigits(double v, int min, int max);
    String formatInteger(Integer v);
    String formatInt(int v);
    String formatLong(long v);
    String formatDouble(Double v);
    FormatHandle getFormatter(int min, int max, boolean grouping);

    /** A length in metres, as the order details page shows it. */
    String formatLength(double meters);

    /** A distance in metres, as the order details page shows it. */
    String formatDistance(double meters);

    /**
     * Built once when the interface is initialized, and shared by every caller.
     */
    NumberFormatter DEFAULT = createDefault();

    /**
     * Returns the cached formatter for FormatLocale.DEFAULT, creating it on first use.
     */
    static NumberFormatter createDefault() {
        FormatLocale locale = FormatLocale.DEFAULT;
        return (NumberFormatter) NumberFormatterImpl.CACHE
                .computeIfAbsent(locale, new ViewMapper(4));
    }
}
