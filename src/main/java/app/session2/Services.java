package app.session2;

import app.format.AmountFormatter;

/**
 * What a screen controller builds its texts from: the app's strings (texts), the money formatter
 * (money), the number formatter (numbers) and the date formats (dates) of the current language.
 */
public interface Services {

    strings.DataSource texts();

    AmountFormatter money();

    app.format.NumberFormatter numbers();

    app.format.DateFormats dates();

    /** The words of counted units (trips) in the current language. */
    app.format.CountUnits units();

    /** The formatter of distances in the given units; null gives the driver's own units. */
    app.format.DistanceFormatter distances(app.units.MeasurementUnit unit);

    /** The formatter of durations (with the texts and numbers of the current language). */
    app.format.DurationFormatter durations();
}
