package app.session2;

import app.format.AmountFormatter;

/**
 * What a screen controller builds its texts from: the app's strings (texts) and the money
 * formatter (money).
 */
public interface Services {

    strings.DataSource texts();

    AmountFormatter money();
}
