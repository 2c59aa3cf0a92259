package actions;

/**
 * User actions of the documents and registration pages. The presenters dispatch on the ordinal:
 * BACK (0), DOCUMENT_CHANGED (8), OPEN_MENU (11), SAVE (12), MODE_TOGGLE (13), NEED_HELP (14) and
 * EDIT (17) are handled by the pages themselves, the others by the documents base presenter. The
 * order must stay as it is.
 */
public enum ActionType {
    BACK,
    OPEN_DOCUMENT,
    OPEN_FIELD,
    TAKE_PHOTO,
    PICK_IMAGE,
    REMOVE_IMAGE,
    SET_TEXT,
    SET_DATE,
    DOCUMENT_CHANGED,
    SELECT_OPTION,
    RETRY,
    OPEN_MENU,
    SAVE,
    MODE_TOGGLE,
    NEED_HELP,
    OPEN_LINK,
    DISMISS_ERROR,
    EDIT
}
