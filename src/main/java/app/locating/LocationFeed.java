package app.locating;

/**
 * A source of device positions that feeds one receiver.
 */
public interface LocationFeed {

    /**
     * Sets the receiver of positions; it replaces the previous one.
     */
    void setCallback(LocationReceiver callback);

    /**
     * Starts updates, with a coarse low-power request when lowPowerMode is set.
     */
    void setLowPowerMode(boolean lowPowerMode);

    /**
     * Stops the updates until setLowPowerMode is called again.
     */
    void stopUpdates();
}
