package app.reporting;

/**
 * Takes the error that ended a stream.
 */
public interface ErrorHandler extends p60.f_2<Throwable> {
}
