package license;

/**
 * What the driver did on the license field; the presenter switches on the ordinal.
 */
public enum LicenseEventType {
    /** payload: the typed license number. */
    NUMBER_CHANGED,
    PHOTO_CLICKED,
    HELP_CLICKED,
}
