package base;

import android.Manifest;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.Set;

import deps.Dependencies;
import app.location.LocationRequirement;
import logs.LogContext;

/**
 * Base of the location source providers: tells what stops a source from giving locations.
 * networkProvider is true for a source that locates by network rather than by GPS.
 */
public abstract class BaseProvider {
    public final ProviderContext providerContext;
    public final Dependencies dependencies;
    public final boolean networkProvider;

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
        int granted = providerContext.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        if (granted != PackageManager.PERMISSION_GRANTED) {
            return Collections.singleton(LocationRequirement.LOCATION_PERMISSION);
        }
        return null;
    }
}
