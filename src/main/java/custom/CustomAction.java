package custom;

/**
 * The user-info screen's commands beyond the common ones, sent inside a CustomActionEvent.
 */
public enum CustomAction {
    /** Whether the driver's license field is shown for editing (payload: Boolean). */
    ALLOW_LICENSE_EDIT,
    /** The license number to show (payload: String). */
    SET_LICENSE,
    /** Whether the help button is shown (payload: Boolean). */
    SHOW_HELP,
    /** Asks the driver for a photo before the profile can be saved. */
    REQUEST_PHOTO,
    /** Asks the driver for the license number before the profile can be saved. */
    REQUEST_LICENSE,
    /** Shows how to have the photo taken, for a read-only profile without one. */
    SHOW_PHOTO_INSTRUCTIONS,
    /** Whether the form can be edited (payload: Boolean). */
    ENABLE_EDIT,
}
