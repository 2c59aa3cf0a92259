/*
 * Joins the platform view and order view contracts into one screen type.
 */
package app.consumers;

import app.driver.flow.OrderView;
import app.platform.PlatformView;

public interface DriverScreen extends PlatformView, OrderView {
}
