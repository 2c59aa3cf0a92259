package commands;

/**
 * What a documents or registration presenter tells its screen; the documents page's controller
 * (MainScreenPresenter) dispatches on the ordinal, so the order is fixed. The payload: a Boolean
 * for the SHOW_ and ENABLE_ ones and SET_EDIT_MODE, the documents' fields for SHOW_DOCUMENTS, the
 * page's documents (child.DocumentsData) for SET_DOCUMENTS, the image source for
 * SHOW_PERMISSION_RATIONALE; CUSTOM carries a list event for the list itself. SET_SAVE_TITLE
 * changes nothing on the driver's page.
 */
public enum ScreenCommand {
    SHOW_BACK_AS_CROSS,
    SET_EDIT_MODE,
    ENABLE_SAVE,
    ENABLE_EDITING,
    SHOW_USER_ACTION,
    SHOW_SAVE_OPTION,
    SHOW_DOCUMENTS,
    CONFIRM_DISCARD_CHANGES,
    SHOW_IMAGE_OPTIONS,
    SHOW_PERMISSION_RATIONALE,
    SET_DOCUMENTS,
    CONFIRM_LOGOUT,
    CUSTOM,
    SHOW_HELP,
    SHOW_PROGRESS,
    SHOW_PERSONAL_DATA_CONSENT,
    SET_SAVE_TITLE
}
