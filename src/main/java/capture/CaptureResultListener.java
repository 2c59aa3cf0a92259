package capture;

import java.util.HashSet;
import java.util.Set;

import camera.ResultCheck;

/**
 * Checks each capture result against the conditions still pending; a condition that a result
 * matches is removed.
 */
public final class CaptureResultListener {
    public final Set<ResultCheck> pendingChecks = new HashSet<>();
}
