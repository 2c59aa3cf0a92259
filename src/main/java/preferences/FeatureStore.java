package preferences;

/** The app's feature flags: flags holds the latest set. */
public final class FeatureStore {
    public final subjects.StateSubject flags = new subjects.StateSubject();
}
