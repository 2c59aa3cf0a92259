package app.update;

/**
 * What a status screen (the app update page, the sign-in status page and the location check) is
 * told to show: its texts, progress, the demo or prod image, the update switch and the operation
 * buttons.
 */
public enum UpdateScreenCommand {
    SET_TEXTS,
    SHOW_PROGRESS,
    SHOW_DEMO_IMAGE,
    SHOW_PROD_IMAGE,
    SHOW_UPDATE_AVAILABLE_SWITCH,
    SHOW_OPERATIONS
}
