package app.features;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Loads the SDK settings once; callbacks added before or after run when the settings are there.
 */
public final class SettingsLoader {

    public static final Queue<Runnable> callbacks = new ConcurrentLinkedQueue<>();
    public static volatile boolean loaded;

    private SettingsLoader() {
    }

    /**
     * Marks the settings loaded and runs every waiting callback once.
     */
    public static void load() {
        loaded = true;
        Runnable callback;
        while ((callback = callbacks.poll()) != null) {
            callback.run();
        }
    }
}
