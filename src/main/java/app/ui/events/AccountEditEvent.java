package app.ui.events;

/**
 * What the work profile screen is told to show. The screen dispatches on the ordinal, so the order
 * of the constants is part of the contract.
 */
public enum AccountEditEvent {
    ALLOW_EDIT,
    SET_PROFILE_IMAGE,
    SET_FULL_NAME,
    SET_LICENSE,
    SHOW_EDIT_IMAGE_OPTIONS,
    SET_MAP_PROVIDER,
    SHOW_PERMISSION_DIALOG,
    SHOW_LICENSE_REQUIRED_ERROR,
    SHOW_UPDATE_ACCOUNT_ERROR,
    SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR,
    SHOW_LOAD_IMAGE_ERROR
}
