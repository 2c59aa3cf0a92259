package app.format;

import java.text.NumberFormat;

/**
 * One configured number format. NumberFormat is not thread-safe, so each use locks the handle.
 */
public final class FormatHandle {

    public final Object numberFormat;

    public FormatHandle(NumberFormat numberFormat) {
        this.numberFormat = numberFormat;
    }

    /**
     * A format of style for locale with fraction digits between minFraction and maxFraction.
     */
    public static FormatHandle create(FormatStyle style, FormatLocale locale, int minFraction, int maxFraction, boolean grouping) {
        NumberFormat format = style == FormatStyle.PERCENT
                ? NumberFormat.getPercentInstance(locale.locale)
                : NumberFormat.getNumberInstance(locale.locale);
        format.setMinimumFractionDigits(minFraction);
        format.setMaximumFractionDigits(maxFraction);
        format.setGroupingUsed(grouping);
        return new FormatHandle(format);
    }

    public synchronized String formatInt(int value) {
        return ((NumberFormat) numberFormat).format(value);
    }

    public synchronized String formatDouble(double value) {
        return ((NumberFormat) numberFormat).format(value);
    }
}
