package app.radius.presenter;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Writes the working radius as the locale writes whole numbers (no locale: the device's).
 */
public final class RadiusFormatter {
    public final NumberFormat format;

    private RadiusFormatter(NumberFormat format) {
        this.format = format;
    }

    public static RadiusFormatter getInstance(Locale locale) {
        return new RadiusFormatter(NumberFormat.getIntegerInstance(locale != null ? locale : Locale.getDefault()));
    }

    public String format(long radius) {
        return format.format(radius);
    }
}
