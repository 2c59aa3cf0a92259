/*
 * Joins OrderView and AttachedView into a single type and adds no members of its own.
 */
package app.driver.state;

import app.driver.flow.OrderView;

public interface MainScreenContract extends OrderView, app.screens.AttachedView {
}
