/*
 * Interface combining FormCallbacks and OrderView that adds no members of its own.
 */
package app.vehicleform;

import app.driver.flow.OrderView;

import support.FormCallbacks;

public interface VehicleFormView extends FormCallbacks, OrderView
{

}
