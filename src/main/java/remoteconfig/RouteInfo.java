package remoteconfig;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The remote-config component of the app: one RemoteConfig per namespace ("firebase" for the
 * app's own), made on first use; all of them run their work on one background (daemon) thread.
 */
public final class RouteInfo {
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    private final HashMap<String, RemoteConfig> configs = new HashMap<>();

    public synchronized RemoteConfig get(String namespace) {
        RemoteConfig config = configs.get(namespace);
        if (config == null) {
            config = new RemoteConfig(executor);
            configs.put(namespace, config);
        }
        return config;
    }
}
