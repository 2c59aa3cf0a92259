package formatting;

import app.format.FormatLocale;
import app.format.NumberFormatterImpl;
import app.session2.RideStateHolder;

import io.RouteDataFormatter;

import java.util.Locale;
import java.util.function.Supplier;

/**
 * Builds one of the session's formatters for its current locale config. kind: 0 numbers, 1 the
 * settings texts, 2 dates, 3 money and ratings, 4 trip times, 5 route words.
 */
public final class FormatterSupplier implements Supplier<Object> {

    public final RideStateHolder holder;
    public final int kind;

    public FormatterSupplier(RideStateHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Locale locale = holder.config.locale();
        switch (kind) {
            case 0:
                return new NumberFormatterImpl(new FormatLocale(locale));
            case 1:
                // The text set of the locale also carries the settings texts.
                return (strings.DataSource) holder.getBillingInfo();
            case 2:
                return new DateFormatter(locale);
            case 3:
                return new RideDataFormatter(locale);
            case 4:
                return new PriceFormatter(locale);
            default:
                return new RouteDataFormatter(locale);
        }
    }
}
