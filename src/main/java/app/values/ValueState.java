package app.values;

import app.model.TimerSettings;

/** The settings state a ValueSource holds: the offer timer settings AvailabilityTimer reads. */
public final class ValueState {
    public TimerSettings timerSettings;
}
