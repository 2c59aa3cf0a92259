/*
 * Joins OrderView and ScreenHost in one type without adding members.
 */
package app.order2;

import app.driver.flow.OrderView;
import app.screens.ScreenHost;

public interface ScreenCallbacks extends OrderView, ScreenHost {

}
