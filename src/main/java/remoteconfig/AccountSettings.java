package remoteconfig;

/** What the remote config says of the driver's account: whether profiles may be merged. */
public final class AccountSettings {
    public final boolean mergeEnabled;

    public AccountSettings(boolean mergeEnabled) {
        this.mergeEnabled = mergeEnabled;
    }
}
