/*
 * Passes its text and ActionStyle unchanged to ActionResult and adds no behaviour.
 */
package app.driver.factory;

import screens.ActionResult;
import screens.ActionStyle;

public final class DriverRouteSpec extends ActionResult {
    public DriverRouteSpec(String str, ActionStyle actionStyle) {
        super(str, actionStyle);
    }
}
