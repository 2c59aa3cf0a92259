/*
 * Enum of eighteen codes, from EXIT through USER_ACTION, naming image, text, expiry, save, delete,
 * consent and help actions.
 */
package app.event;

public enum DocumentEvent {
    EXIT,
    SET_IMAGE,
    EDIT_IMAGE,
    OBTAIN_IMAGE,
    GOTO_APP_SETTINGS,
    SHOW_DOCUMENT_IMAGE,
    SET_DOCUMENT_IMAGE,
    DELETE_DOCUMENT,
    SET_DOCUMENT_TEXT,
    FOCUS_CHANGED,
    CHANGE_EXPIRATION_DATE,
    LOGOUT_CONFIRMED,
    SAVE,
    CUSTOM,
    REQUEST_HELP,
    CONFIRM_PERSONAL_DATA_CONSENT,
    SHOW_PRIVACY_POLICY,
    USER_ACTION;
}
