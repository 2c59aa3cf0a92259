package summary;

import app.format.NumberFormatter;
import app.units.MeasurementUnit;
import formatting.DistanceLocalizator;
import strings.DataSource;

/**
 * The session's distance localizator for one measurement system (RideStateHolder
 * .getDistanceLocalizator): metres under a kilometre as whole metres, longer ones in kilometres
 * with one decimal; in the imperial system feet under a tenth of a mile, else miles with one
 * decimal. Numbers go through the session's number formatter; the unit symbols are the
 * international ones, which the settings texts have no words for. A null system is metric.
 */
public final class RideInfo implements DistanceLocalizator {
    private static final double METERS_PER_MILE = 1609.344d;
    private static final double FEET_PER_METER = 3.280839895d;

    public final MeasurementUnit system;
    public final NumberFormatter numbers;

    public RideInfo(MeasurementUnit system, DataSource settings, NumberFormatter numbers) {
        this.system = system;
        this.numbers = numbers;
    }

    @Override
    public String format(long meters) {
        if (system == MeasurementUnit.IMPERIAL) {
            double miles = meters / METERS_PER_MILE;
            if (miles < 0.1d) {
                return numbers.formatLong(Math.round(meters * FEET_PER_METER)) + " ft";
            }
            return numbers.formatWithDigits(miles, 0, 1) + " mi";
        }
        if (meters < 1000L) {
            return numbers.formatLong(meters) + " m";
        }
        return numbers.formatWithDigits(meters / 1000.0d, 0, 1) + " km";
    }
}
