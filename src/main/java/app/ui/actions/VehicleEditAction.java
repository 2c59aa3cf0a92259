package app.ui.actions;

/**
 * Represents vehicle edit UI events.
 *
 */

public enum VehicleEditAction {

    /**
     * The user has pressed the action to exit the page.
     */
    EXIT,

    /**
     * The user has pressed the action to confirm selected values.
     */
    CONFIRM,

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
     * The user has confirmed the photo instructions and is ready to proceed.
     */
    CONFIRM_PHOTO_INSTRUCTIONS,

    /**
     * The use has changed the model.
     */
    MODEL_CHANGED,

    /**
     * The user has changed the color.
     */
    COLOR_CHANGED,

    /**
     * The user has changed the year of car production.
     */
    YEAR_CHANGED,

    /**
     * The user has changed the plate number.
     */
    PLATE_NUMBER_CHANGED,

    /**
     * The user has changed the vehicle label.
     */
    LABEL_CHANGED,

    /**
     * The user has changed the passenger number.
     */
    PASSENGER_NUMBER_CHANGED,

    /**
     * The user has changed the advanced options.
     */
    OPTIONS_CHANGED,

    /**
     * Open app settings activity.
     */
    GOTO_APP_SETTINGS,

    /**
     * The user has requested help.
     */
    REQUEST_HELP
}
