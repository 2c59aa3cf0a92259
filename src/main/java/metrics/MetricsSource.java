package metrics;

/**
 * The source of the app's performance metrics that the metrics dispatcher reports from; the app
 * module provides it.
 */
public interface MetricsSource {
}
