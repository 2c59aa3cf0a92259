/*
 * Runs a subclass's setup hook through initialize, and checkInitialized throws
 * IllegalStateException until that call has finished.
 */
package tagmanager;

import app.dispatch2.WrapperBase;

public abstract class InitializableService extends WrapperBase {
    public boolean initialized;

    public abstract void onInitialize();

    public InitializableService(ServiceClient client) {
        super(client);
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        // The flag is set only after onInitialize returns, so if the hook throws, checkInitialized
        // keeps failing.
        onInitialize();
        initialized = true;
    }
}
