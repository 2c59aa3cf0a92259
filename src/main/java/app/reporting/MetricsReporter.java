package app.reporting;

/**
 * Reports the trip tracking's metrics through the app's core services.
 */
public final class MetricsReporter {

    public final Object services;

    public MetricsReporter(Object services) {
        this.services = services;
    }
}
