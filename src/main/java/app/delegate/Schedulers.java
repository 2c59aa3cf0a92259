package app.delegate;

import app.concurrent.Scheduler;

/**
 * The no-op callbacks handed to stream steps that need one: io takes each item and does nothing,
 * onError and mainThread do nothing when the stream ends, and retry passes an error that no one
 * handles to the global error handler.
 */
public final class Schedulers {
    public static final Scheduler io = item -> {
    };
    public static final ErrorAction onError = () -> {
    };
    public static final MainResult mainThread = () -> {
    };
    public static final p60.f_2 retry = r60.f_2.f;

    private Schedulers() {
    }
}
