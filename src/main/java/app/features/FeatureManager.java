package app.features;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * The features that are on. None is on until it is added to enabled.
 */
public final class FeatureManager {

    public static final Set<Feature> enabled = Collections.synchronizedSet(EnumSet.noneOf(Feature.class));

    private FeatureManager() {
    }

    public static boolean isEnabled(Feature feature) {
        return enabled.contains(feature);
    }
}
