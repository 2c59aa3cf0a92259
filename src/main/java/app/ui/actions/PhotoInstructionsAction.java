package app.ui.actions;

/**
 * Represents actions to review photo instructions.
 *
 */

public enum PhotoInstructionsAction {

    /**
     * The user has changed their license.
     */
    LICENSE_CHANGED,

    /**
     * The user has confirmed the photo instructions and is ready to proceed.
     */
    CONFIRM_PHOTO_INSTRUCTIONS,

    /**
     * The user has pressed the request help button.
     */
    REQUEST_HELP
}
