package app.location;

/**
 * Both registering and removing the listener pass this single holder.
 */
public final class ProviderHolder {

    public final LocationUpdater updater;

    public ProviderHolder(LocationUpdater updater) {
        this.updater = updater;
    }
}
