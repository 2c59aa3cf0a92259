package appupdate;

/** How strongly the app asks for its update: the old version may no longer be used, or may still. */
public enum UpdateMode {
    REQUIRED,
    RECOMMENDED,
}
