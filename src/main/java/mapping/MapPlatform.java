package mapping;

import app.logging.PermissionManager;

/**
 * What the map platform gives the order screens drawn over the map: the map page their tasks run
 * on (getEventBus) and the permissions the route panel asks for the driver's location with
 * (getClock).
 */
public interface MapPlatform {
    MapContext getEventBus();

    PermissionManager getClock();
}
