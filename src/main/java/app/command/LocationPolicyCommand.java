package app.command;

/**
 * What the location policy screen tells its view.
 */
public enum LocationPolicyCommand {
    SHOW_INFO,
    SHOW_LOCATION_POLICY,
    TURN_ON_LOCATION_SERVICE,
}
