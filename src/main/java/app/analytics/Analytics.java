package app.analytics;

import android.os.Bundle;

import java.util.function.Consumer;

import app.analyticsopts.EventOptions;

/**
 * The app's analytics. Screens report through the static calls, which go to the reporter in
 * current; with no reporter (before start-up, or in a build without analytics) events are dropped.
 * A reporter instance also takes user properties.
 */
public abstract class Analytics {
    /** The reporter behind the static calls, set once when the app graph starts analytics. */
    public static volatile Analytics current;

    /** Sends one event with its parameters, either at once or in the next batch. */
    public abstract void send(String name, Bundle params, boolean instantly);

    /** Sets a property kept on every later event of this user. */
    public abstract void setUserProperty(String name, String value);

    public static void logEvent(String name) {
        dispatch(name, new EventParams(), false);
    }

    /** The filler puts the event's parameters into the EventParams it is given. */
    public static void logEvent(String name, Consumer filler) {
        EventParams params = new EventParams();
        filler.accept(params);
        dispatch(name, params, false);
    }

    public static void logEvent(String name, EventParams params) {
        dispatch(name, params, params.sendMode == SendMode.INSTANTLY);
    }

    public static void log(String name) {
        logEvent(name);
    }

    /** logEvent with a filler, under the name the profile screen calls it. */
    public static void logWithParams(String name, Consumer filler) {
        logEvent(name, filler);
    }

    /**
     * The name of a profile-screen event: a read-only profile (an inactive account) logs it with
     * the "_ReadOnly" suffix, so the two kinds of visit are counted apart.
     */
    public static String eventName(String name, boolean readOnly) {
        return readOnly ? name + "_ReadOnly" : name; // guess: the suffix's text
    }

    public static void logAction(String name) {
        logEvent(name);
    }

    public static void logWithOptions(String name, EventOptions options) {
        dispatch(name, new EventParams(), options.deliveryMode == DeliveryMode.INSTANTLY);
    }

    public static void trackEvent(String name, EventParams params) {
        logEvent(name, params);
    }

    public static void track(String name) {
        logEvent(name);
    }

    public static void track(String name, AnalyticsParams params) {
        EventParams event = new EventParams();
        params.fill(event);
        dispatch(name, event, false);
    }

    public static void track(String name, Consumer filler) {
        logEvent(name, filler);
    }

    /** A screen view is sent as an event named after the screen. */
    public static void trackScreen(String screenName) {
        EventParams params = new EventParams();
        params.put("screen_name", screenName);
        dispatch(screenName, params, false);
    }

    private static void dispatch(String name, EventParams params, boolean instantly) {
        Analytics reporter = current;
        if (reporter != null) {
            reporter.send(name, params.bundle, instantly);
        }
    }
}
