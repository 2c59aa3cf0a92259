package app.ui.actions;

/**
 * Represents profile edit UI events.
 *
 */

public enum ProfileEditAction {

    /**
     * The user has pressed the action to change their license.
     */
    LICENSE_CHANGED,

    /**
     * The user has pressed the action to change their name.
     */
    NAME_CHANGED,

    /**
     * The user has pressed the action to edit the image.
     */
    EDIT_IMAGE,

    /**
     * The user has pressed the button to take a photo from the camera.
     */
    OBTAIN_IMAGE,

    /**
     * The user has pressed the button to delete the existing image.
     */
    DELETE_IMAGE,

    /**
     * Open app settings activity.
     */
    GOTO_APP_SETTINGS,

    /**
     * The user has pressed the action to save changes.
     */
    SAVE,

    /**
     * The user has pressed the action to exit the screen.
     */
    EXIT
}
