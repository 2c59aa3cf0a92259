package app.time;

/** The current time, in epoch milliseconds, as the app counts it. */
public interface Clock {
    long now();
}
