package root;

/**
 * The root of the graph: its initializer runs once, on the first ensureInitialized, before
 * anything built from the root is read.
 */
public final class RootComponent {
    public final Runnable initializer;
    private boolean initialized;

    public RootComponent(Runnable initializer) {
        this.initializer = initializer;
    }

    public synchronized void ensureInitialized() {
        if (!initialized) {
            initialized = true;
            initializer.run();
        }
    }
}
