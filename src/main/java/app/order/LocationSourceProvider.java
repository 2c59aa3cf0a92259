/*
 * Extends BaseProvider with a GPS check. The constructor also takes the online status controller
 * from the component's trip repository. findIssues reports LOCATION_BY_GPS only when the base
 * check finds nothing and the device has location turned off.
 */
package app.order;

import base.BaseProvider;
import base.ProviderContext;

import deps.Dependencies;

import device.DeviceState;

import lifecycle.SubscriptionSet;

import app.location.LocationRequirement;

import logs.LogContext;

import java.util.HashSet;
import java.util.Set;

import app.api.DriverStatus;
import app.driver.online.OnlineStatusController;

public final class LocationSourceProvider extends BaseProvider {

    public DriverStatus status;

    public final SubscriptionSet subscriptions = new SubscriptionSet(0);

    public final OnlineStatusController onlineStatus;


    public LocationSourceProvider(
        final ProviderContext providerContext,
        final Dependencies dependencies,
        final boolean networkProvider) {
        super(providerContext, dependencies, networkProvider);
        this.onlineStatus = (OnlineStatusController) dependencies.component.tripRepository.get();
    }

    /**
     * When the base class reports nothing, adds
     * {@link LocationRequirement#LOCATION_BY_GPS} if location is disabled.
     *
     * @return the issues found, or null when there are none
     */
    @Override
    public final Set findIssues(LogContext dataa) {

        Set set =super.findIssues(dataa);

        // A base result wins, and null data ends the check with the base's null.
        if(set!=null || dataa==null )
                return set;

        set = new HashSet<>();


        // Non-null data must be a DeviceState, or this cast throws.
        DeviceState  locationStatus = (DeviceState) dataa ;

        if (!locationStatus.isLocationEnabled())
            set.add(LocationRequirement.LOCATION_BY_GPS);

        // An empty set becomes null, so location switched on yields null, the same answer as no
        // issues.
        if (!set.isEmpty())
            return set;

        return null;


    }

}
