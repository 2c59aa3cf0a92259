package app.permission;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import app.location.LocationRequirement;
import app.logging.PermissionType;
import app.state.AppState;
import app.system.LocationSettings;

/**
 * Checks what the app still needs to know where the driver is, and hands each missing
 * requirement to the handler: a missing location permission is explained first (the callback
 * asks for it), other missing features are asked to be turned on. Subclasses add their own rules.
 */
public class LocationRequirementChecker {

    public final LocationPermissionHandler handler;
    public final AppState state;
    /** Whether turning on the location features is asked for even when the driver declined it. */
    public final boolean insist;

    /** The device's location settings, when the owner knows them; null otherwise. */
    public LocationSettings settings;

    public LocationRequirementChecker(LocationPermissionHandler handler, AppState state, boolean insist) {
        this.handler = handler;
        this.state = state;
        this.insist = insist;
    }

    /** True when the granted permission types include the location permission. */
    public boolean isLocationGranted(Set permissions) {
        return permissions != null && permissions.contains(PermissionType.LOCATION);
    }

    /** The requirements still missing (LocationRequirement), or null when there are none. */
    public Set missingRequirements(LocationSettings settings) {
        if (!isLocationGranted(grantedPermissions())) {
            return Collections.singleton(LocationRequirement.LOCATION_PERMISSION);
        }
        return null;
    }

    /** The permission types the state reports as granted. */
    public final Set<PermissionType> grantedPermissions() {
        Set<PermissionType> granted = EnumSet.noneOf(PermissionType.class);
        for (PermissionType type : PermissionType.values()) {
            if (state.permissionStatus().check(type) == 1) {
                granted.add(type);
            }
        }
        return granted;
    }

    /** Checks again and asks the handler for what is missing; with force the request is shown again. */
    public void refresh(boolean force) {
        Set missing = missingRequirements(settings);
        if (missing == null || missing.isEmpty()) {
            return;
        }
        if (missing.contains(LocationRequirement.LOCATION_PERMISSION)) {
            handler.showPermissionInfo(new PermissionCallback(state));
        } else {
            handler.requestLocationFeatures(missing, force || insist);
        }
    }
}
