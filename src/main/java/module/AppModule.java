package module;

import host.ModuleHost;

/**
 * A part of the app that the module host runs: attach hands it the host's services when it
 * starts, detach tells it to let go of them.
 */
public interface AppModule {
    void attach(ModuleHost registry);

    void detach(ModuleHost host);
}
