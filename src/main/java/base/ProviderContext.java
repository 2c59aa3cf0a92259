package base;

import java.util.Set;

/**
 * What a location source provider works for: the screen that settles what the provider finds
 * missing, by explaining the location permission or asking for the missing location features
 * (every LocationPermissionHandler is one).
 */
public interface ProviderContext {

    /** Explains why the location permission is needed; running the callback asks for it. */
    void showPermissionInfo(Runnable runnable);

    /** Asks for the missing location features; tells whether the request was shown. */
    boolean requestLocationFeatures(Set missing, boolean force);
}
