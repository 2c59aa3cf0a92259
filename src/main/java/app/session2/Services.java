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
}
