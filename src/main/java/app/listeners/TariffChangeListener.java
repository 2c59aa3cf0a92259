package app.listeners;

/**
 * The part of the integration screen that is told of tariff changes.
 */
public interface TariffChangeListener {
}
