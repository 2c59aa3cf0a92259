package events;

/**
 * What the account edit screen is told: a title, the values of its fields, progress, or an error
 * (SHOW_ACCOUNT_INFO_ERROR carries the ValidationError of the refused field).
 */
public enum ScreenEvent {
    SET_TITLE,
    SET_NAME,
    SET_SURNAME,
    SET_EMAIL,
    SET_PHONE_CODE,
    SET_NATIONAL_NUMBER,
    SHOW_PROGRESS,
    SHOW_ACCOUNT_INFO_ERROR,
    SHOW_ACCOUNT_EDIT_ERROR
}
