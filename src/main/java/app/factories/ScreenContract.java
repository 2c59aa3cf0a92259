/*
 * A contract that adds nothing to ScreenCallbacks.
 */
package app.factories;

import app.order2.ScreenCallbacks;

public interface ScreenContract extends ScreenCallbacks {
}
