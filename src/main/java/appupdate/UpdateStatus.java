package appupdate;

/** Where an update request got to: the store is updating the app, or the app is up to date. */
public enum UpdateStatus {
    UPDATING,
    UPDATED,
}
