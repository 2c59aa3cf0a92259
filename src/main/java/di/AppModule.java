package di;

import android.app.Application;

/**
 * Provides the application object to the parts of the graph that need a context.
 */
public final class AppModule {
    public final Application app;

    public AppModule(Application app) {
        this.app = app;
    }
}
