package app.arch;

import java.util.function.Consumer;

/**
 * Hears the lifecycle states of a screen's page (androidx Lifecycle.State values): listeners are
 * added here, and the screen passes each new state of its attached page on (onLifecycleState).
 */
public interface LifecycleListeners {
    void addListener(Consumer<Object> listener);

    void onLifecycleState(Object state);
}
