package remoteconfig;

import java.util.HashSet;

/**
 * Told when the remote config changes: the keys whose values were updated, or the error that kept
 * it from updating.
 */
public interface RemoteConfigListener {
    void onConfigUpdated(HashSet<String> keys);

    void onConfigError(Exception e);
}
