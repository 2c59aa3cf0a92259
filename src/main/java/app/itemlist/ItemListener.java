/*
 * Adds nothing to OrderView; it only gives it a second type name.
 */
package app.itemlist;

import app.driver.flow.OrderView;

public interface ItemListener extends OrderView {

}
