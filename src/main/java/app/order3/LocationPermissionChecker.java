/*
 * Tightens the location checks of LocationRequirementChecker for LocationDialogScreen. Access
 * counts as granted only if, in addition, the state's permission status for LOCATION equals 1.
 * When the base finds nothing missing but GPS is off, a set holding only LOCATION_BY_GPS is
 * returned.
 */
package app.order3;

import app.device.DeviceLocationSettings;
import app.location.LocationRequirement;
import app.permission.LocationRequirementChecker;
import app.state.AppState;
import app.system.LocationSettings;
import app.logging.PermissionType;

import java.util.HashSet;
import java.util.Set;

public final class LocationPermissionChecker extends LocationRequirementChecker {
   public final LocationDialogScreen screen;

   public LocationPermissionChecker(LocationDialogScreen owner, LocationDialogScreen handler, AppState state) {
      super(handler, state, true);
      this.screen = owner;
   }

   @Override
   public final boolean isLocationGranted(Set permissions) {
      return super.isLocationGranted(permissions) && this.screen.state.permissionStatus().check(PermissionType.LOCATION) == 1;
   }

   @Override
   public final Set missingRequirements(LocationSettings settings) {
      Set required = super.missingRequirements(settings);
      // A null base result stays null when settings are null or GPS is on, and a non-null base
      // result is returned unchanged.
      if (required == null && settings != null && !((DeviceLocationSettings) settings).isGpsEnabled()) {
         HashSet gpsSet = new HashSet();
         gpsSet.add(LocationRequirement.LOCATION_BY_GPS);
         return gpsSet;
      } else {
         return required;
      }
   }
}
