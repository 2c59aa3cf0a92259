package commands;

/**
 * What a documents or registration presenter tells its screen; CUSTOM carries a list event for the list itself.
 */
public enum ScreenCommand {
    SHOW_DOCUMENTS,
    SHOW_HELP,
    SHOW_BACK_AS_CROSS,
    SET_EDIT_MODE,
    SET_SAVE_TITLE,
    SHOW_SAVE_OPTION,
    ENABLE_SAVE,
    SHOW_USER_ACTION,
    CONFIRM_LOGOUT,
    CUSTOM
}
