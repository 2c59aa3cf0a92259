package features;

/** The feature flags a screen reads (kind tells which screen: 7 the side menu); store holds them. */
public final class FeatureFlags {
    public final Object store;
    public final int kind;

    public FeatureFlags(preferences.FeatureStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }
}
