package app.mvp;

import app.core.Dependencies;

/**
 * What screen content controllers are made with (the core module hands it out): the ride state,
 * the scheduler and the icons, as the Dependencies it gives carry them.
 */
public interface Dispatcher {
    Dependencies dependencies();
}
