/*
 * Adds no members; it gives OrderView a name in this package.
 */
package app.factory2;

import app.driver.flow.OrderView;

public interface OrderListener extends OrderView {

}
