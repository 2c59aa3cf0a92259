package app.vehicleinfo;

import app.driver.flow.OrderView;

/**
 * Interface combining OrderView and AttachedView that declares no members of its own.
 */
public interface VehicleInfoScreen extends OrderView, app.screens.AttachedView
{

}
