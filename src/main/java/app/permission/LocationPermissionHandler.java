package app.permission;

import java.util.Set;

import app.system.SystemEvent;

import base.ProviderContext;

/**
 * A screen that helps the driver meet the location requirements a LocationRequirementChecker
 * finds missing.
 */
public interface LocationPermissionHandler extends ProviderContext {

    /** Explains why the location permission is needed; running the callback asks for it. */
    void showPermissionInfo(Runnable runnable);

    /**
     * Asks the driver to turn on the missing location features (LocationRequirement); tells
     * whether the request was shown.
     */
    boolean requestLocationFeatures(Set missing, boolean force);

    boolean isDialogShowing();

    /** Dismisses the dialog shown for the missing features; a handler showing none leaves it. */
    default void dismissDialog() {
    }

    /** A change of the device; a handler that does not follow such changes leaves it. */
    default void onLocationChanged(SystemEvent event) {
    }
}
