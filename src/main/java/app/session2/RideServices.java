package app.session2;

import app.format.AmountFormatter;
import app.format.CountUnits;
import app.format.DateFormats;
import app.format.DistanceFormatter;
import app.format.NumberFormatter;
import app.units.MeasurementUnit;

import formatting.DistanceLocalizator;

/**
 * The services screen controllers build their texts from, read from the session's locale-bound
 * formatters (rideState): its texts, number formatter, date formats and distance localizators, and
 * a money formatter for its locale. Each call reads them as they are now, so a new locale config
 * is seen at once.
 */
public final class RideServices implements Services {
    public final RideStateHolder rideState;

    public RideServices(RideStateHolder rideState) {
        this.rideState = rideState;
    }

    @Override
    public strings.DataSource texts() {
        return rideState.getSettings();
    }

    @Override
    public AmountFormatter money() {
        return new AmountFormatter(rideState.config.locale());
    }

    @Override
    public NumberFormatter numbers() {
        return rideState.getDriverData();
    }

    @Override
    public DateFormats dates() {
        return rideState.dateFormats();
    }

    /** Trips: "trip" for one, "trips" for any other count (the app bundles no other language). */
    @Override
    public CountUnits units() {
        return count -> count == 1 ? "trip" : "trips";
    }

    /**
     * The session's localizator of the units (the driver's own for null); without the unit the
     * text stops at the number.
     */
    @Override
    public DistanceFormatter distances(MeasurementUnit unit) {
        DistanceLocalizator localizator = rideState.getDistanceLocalizator(unit);
        return (meters, withUnit) -> {
            String text = localizator.format(Math.round(meters));
            int space = text.lastIndexOf(' ');
            return withUnit || space < 0 ? text : text.substring(0, space);
        };
    }

    /** Durations in the texts and numbers of the session's locale. */
    @Override
    public app.format.DurationFormatter durations() {
        return new app.format.DurationFormatter(texts(), numbers());
    }
}
