package app.sdk;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import sdk.LogBehavior;

/**
 * Settings of the reporting SDK: whether it logs and reports on its own (on unless switched off).
 */
public final class SdkSettings {
    public static volatile boolean autoLoggingEnabled = true;

    private SdkSettings() {
    }

    public static boolean isAutoLoggingEnabled() {
        return autoLoggingEnabled;
    }

    /** The kinds of log output switched on; none is on until the app adds it. */
    public static final Set<LogBehavior> loggingBehaviors = ConcurrentHashMap.newKeySet();

    public static boolean isBehaviorEnabled(LogBehavior behavior) {
        return loggingBehaviors.contains(behavior);
    }

    /** The application context the SDK was set up with (Sdk.context). */
    public static Context getApplicationContext() {
        Context context = Sdk.context;
        if (context == null) {
            throw new IllegalStateException("The SDK has not been set up: no application context.");
        }
        return context;
    }
}
