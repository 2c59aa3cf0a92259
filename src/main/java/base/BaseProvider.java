package base;

import java.util.Collections;
import java.util.Set;

import app.location.LocationRequirement;
import app.location.api.LocationChecker;
import app.logging.PermissionType;
import app.permission.PermissionCallback;
import deps.Dependencies;
import logs.LogContext;

/**
 * Base of the location source providers: tells what stops a source from giving locations and
 * has its screen (providerContext) settle it. networkProvider is true for a source that locates
 * by network rather than by GPS; enabled makes a declined request for the location features
 * shown again on every check.
 */
public abstract class BaseProvider implements LocationChecker {
    public final ProviderContext providerContext;
    public final Dependencies dependencies;
    public final boolean networkProvider;
    public boolean enabled;

    public BaseProvider(ProviderContext providerContext, Dependencies dependencies, boolean networkProvider) {
        this.providerContext = providerContext;
        this.dependencies = dependencies;
        this.networkProvider = networkProvider;
    }

    /**
     * The issues found with the device state in data, or null when there are none. Without the
     * location permission no source can locate.
     */
    public Set findIssues(LogContext data) {
        if (dependencies.permissionStatus().check(PermissionType.LOCATION) != 1) {
            return Collections.singleton(LocationRequirement.LOCATION_PERMISSION);
        }
        return null;
    }

    /**
     * Checks again: a missing permission is explained (its callback asks for it), other missing
     * requirements are asked for.
     */
    @Override
    public void refresh(boolean force) {
        // The device's state as the providers read it: whether location is on.
        Set missing = findIssues((device.DeviceState) () -> dependencies.locationSettings().isGpsEnabled());
        if (missing == null || missing.isEmpty()) {
            return;
        }
        if (missing.contains(LocationRequirement.LOCATION_PERMISSION)) {
            providerContext.showPermissionInfo(new PermissionCallback(dependencies));
        } else {
            providerContext.requestLocationFeatures(missing, force || enabled);
        }
    }
}
