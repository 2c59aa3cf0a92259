/*
 * Marker interface extending OrderView, adding no members of its own.
 */
package app.screen2;

import app.driver.flow.OrderView;

public interface SetupScreenListener extends OrderView {
}
