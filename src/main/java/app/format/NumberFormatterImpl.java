/*
 * Formats numbers for one locale, and the static CACHE holds one instance per locale. The default
 * decimal handle and the percent handle are built lazily under double-checked locking on volatile
 * fields. Other digit and grouping combinations go to formatterCache, keyed by FormatKey. Null,
 * NaN and infinite inputs return null rather than being formatted.
 */
package app.format;

import com.google.android.gms.internal.mlkit_vision_face_bundled.qf_2;

import java.text.NumberFormat;
import java.util.concurrent.ConcurrentHashMap;

public final class NumberFormatterImpl implements NumberFormatter {
    public static final ConcurrentHashMap CACHE = new ConcurrentHashMap();
    public final FormatLocale locale;
    public volatile FormatHandle decimalFormatter;
    public volatile FormatHandle percentFormatter;
    public volatile ConcurrentHashMap formatterCache;

    public NumberFormatterImpl(FormatLocale locale) {
        this.locale = locale;
    }

    @Override
    public final FormatHandle getFormatter(int min, int max, boolean grouping) {
        // The arguments (0, 10, false) match the parameters decimalFormat uses, so that case
        // reuses the shared handle instead of adding a cache entry.
        if (min == 0 && max == 10 && !grouping) {
            return decimalFormat();
        }
        if (formatterCache == null) {
            synchronized (this) {
                if (formatterCache == null) {
                    formatterCache = new ConcurrentHashMap();
                }
            }
        }
        // computeIfAbsent gives concurrent callers a single handle per key.
        return (FormatHandle) formatterCache
                .computeIfAbsent(
                        new FormatKey(min, max, grouping),
                        new CachedFormatterFunction(this, grouping));
    }

    @Override
    public final String formatDouble(Double v) {
        if (v != null && !v.isInfinite() && !v.isNaN()) {
            FormatHandle handle = decimalFormat();
            double doubleValue = v;
            return ((NumberFormat) handle.numberFormat).format(doubleValue);
        }
        return null;
    }

    @Override
    public final String formatInt(int v) {
        return decimalFormat().formatInt(v);
    }

    @Override
    public final String formatDecimal(double v) {
        if (!Double.isInfinite(v) && !Double.isNaN(v)) {
            return ((NumberFormat) decimalFormat().numberFormat).format(v);
        }
        return null;
    }

    @Override
    public final String formatPercent(double v) {
        if (!Double.isInfinite(v) && !Double.isNaN(v)) {
            if (percentFormatter == null) {
                synchronized (this) {
                    if (percentFormatter == null) {
                        percentFormatter = qf_2.a(FormatStyle.PERCENT, locale, 0, 2, false);
                    }
                }
            }
            return ((NumberFormat) percentFormatter.numberFormat).format(v);
        }
        return null;
    }

    /** In kilometres with one decimal ("12.5 km"). */
    // guess: the order details page shows routes in kilometres; the unit's sign is no locale text.
    @Override
    public final String formatLength(double meters) {
        // For example, 12_500 m becomes 12.5 before formatting with zero to one fraction digits
        // and grouping.
        return formatWithDigits(meters / 1000.0, 0, 1) + " km";
    }

    /** As formatLength shows it. */
    @Override
    public final String formatDistance(double meters) {
        // Delegates so that distances and lengths always share one format.
        return formatLength(meters);
    }

    @Override
    public final String formatWithDigits(double v, int min, int max) {
        if (!Double.isInfinite(v) && !Double.isNaN(v)) {
            // Grouping is always true here, so this path never reaches the shared default handle
            // and each digit pair gets its own cached entry.
            return getFormatter(min, max, true).formatDouble(v);
        }
        return null;
    }

    @Override
    public final String formatInteger(Integer v) {
        if (v != null) {
            return decimalFormat().formatInt(v);
        }
        return null;
    }

    @Override
    public final String formatLong(long v) {
        return ((NumberFormat) decimalFormat().numberFormat).format(v);
    }

    /**
     * The first caller builds the handle under the lock, and the volatile field publishes it to
     * later readers.
     */
    public final FormatHandle decimalFormat() {
        if (decimalFormatter == null) {
            synchronized (this) {
                if (decimalFormatter == null) {
                    decimalFormatter = qf_2.a(FormatStyle.DECIMAL, locale, 0, 10, false);
                }
            }
        }
        return decimalFormatter;
    }
}
