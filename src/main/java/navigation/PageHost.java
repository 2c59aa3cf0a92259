package navigation;

import state.AppState;

/**
 * What hosts the app's pages; page requests are opened through it, and it takes the app state
 * its pages show.
 */
public interface PageHost {
    void applyState(AppState state);
}
