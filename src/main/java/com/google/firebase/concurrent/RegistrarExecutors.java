package com.google.firebase.concurrent;

import java.util.concurrent.ScheduledExecutorService;

import com.google.firebase.components.Lazy;

/**
 * The executors ExecutorsRegistrar makes on first use, in the order it registers them (background,
 * lite, blocking). The registrar keeps them package-private; the component factories merged into
 * velronia.push.RuntimeCallbacks (kinds 18 to 20) hand them out through this class.
 */
public final class RegistrarExecutors {
    public static final Lazy<ScheduledExecutorService> BACKGROUND = ExecutorsRegistrar.BG_EXECUTOR;
    public static final Lazy<ScheduledExecutorService> LITE = ExecutorsRegistrar.LITE_EXECUTOR;
    public static final Lazy<ScheduledExecutorService> BLOCKING = ExecutorsRegistrar.BLOCKING_EXECUTOR;

    private RegistrarExecutors() {
    }
}
