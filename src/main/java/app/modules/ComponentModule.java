package app.modules;

import app.di.AppComponent;

/**
 * A part of the app that sets itself up from the app graph: initialize when the graph is built,
 * clearState when it is dropped, so that nothing it started outlives the graph.
 */
public interface ComponentModule {

    void initialize(AppComponent component);

    void clearState(AppComponent component);
}
