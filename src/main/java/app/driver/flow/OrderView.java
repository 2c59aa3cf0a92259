/*
 * Marker interface: an ActionListener that adds no members of its own.
 */
package app.driver.flow;

import screen.ActionListener;

public interface OrderView extends ActionListener {
}
