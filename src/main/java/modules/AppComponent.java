package modules;

import features.FeatureDependency;

/**
 * The application component as the feature modules see it: its graph, whose module holds the
 * dependency the features are built with. The app fills it when it builds its graph.
 */
public final class AppComponent {
    /** The module of the feature graph. */
    public static final class FeatureModule {
        public FeatureDependency dependency;
    }

    /** The feature graph of the application. */
    public static final class FeatureGraph {
        public FeatureModule module;
    }

    public FeatureGraph graph;
}
