package app.command;

/**
 * What the driver's main screen asks its view to show.
 */
public enum DriverMainCommand {
    SHOW_BACKGROUND_RESTRICTION_RESOLVE,
}
