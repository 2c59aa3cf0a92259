package app.ui.events;

/**
 * What the account status screen is told to show. The screen dispatches on the ordinal, so the order of the
 * constants is part of the contract.
 */
public enum AccountStatusEventType {
    SET_ACTIVE,
    SET_ACCOUNT_STATE,
    SHOW_CONTACT_PROGRESS,
    SHOW_PROGRESS
}
