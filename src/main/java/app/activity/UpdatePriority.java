package app.activity;

/** Whether an available update may be skipped (OPTIONAL) or must be installed (REQUIRED). */
public enum UpdatePriority {
    OPTIONAL,
    REQUIRED
}
