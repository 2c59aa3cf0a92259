package tracking;

import java.util.UUID;

import app.backend.BackendSettings;
import app.backend.ServiceBackendConfig;
import app.backend.UserSession;
import data.LocationProvider;
import data.PlaceRepository;

/**
 * A place search session of the place list screen: the repository that searches and loads
 * details (extra), where the device is (locationProvider), and the session token sent with every
 * search and details request (name). Loading a place's details ends the session and starts a new
 * token (TrackerAction).
 */
public final class Tracker {
    public final PlaceRepository extra;
    public final LocationProvider locationProvider;
    /** The signed-in user the searches are made for. */
    public final UserSession user;
    public String name;

    public Tracker(ServiceBackendConfig places, BackendSettings location, UserSession user) {
        this.extra = (PlaceRepository) places;
        this.locationProvider = (LocationProvider) location;
        this.user = user;
        this.name = UUID.randomUUID().toString();
    }

    /** Ends this session's token and starts a new one. */
    public void renew() {
        this.name = UUID.randomUUID().toString();
    }
}
