package app.features;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Answers whether a kind of report is allowed; none is until it is added to allowed.
 */
public final class FeatureGate {

    public static final Set<FeatureKind> allowed = Collections.synchronizedSet(EnumSet.noneOf(FeatureKind.class));

    private FeatureGate() {
    }

    /**
     * Tells the callback at once whether kind is allowed.
     */
    public static void check(FeatureCallback callback, FeatureKind kind) {
        callback.onStateChanged(allowed.contains(kind));
    }
}
