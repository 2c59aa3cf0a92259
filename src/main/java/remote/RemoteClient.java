package remote;

/** The remote client FeatureManager fetches the features in force with. */
public interface RemoteClient {
}
