package commands;

/**
 * What the background restrictions screen (RestrictionsScreen) tells its view: the restrictions'
 * rows, the request mode and that skipping is not allowed. The view (ScreenController screen 11)
 * dispatches on the ordinal, so the order of the constants is part of the contract.
 */
public enum RestrictionsCommand {
    SET_RESTRICTIONS_DATA,
    SET_REQUEST_MODE,
    DISALLOW_TO_SKIP
}
