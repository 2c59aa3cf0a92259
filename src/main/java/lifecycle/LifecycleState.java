package lifecycle;

/**
 * What the documents screen's state tells its presenter to show (MainScreenPresenter dispatches
 * on the ordinal, so the order is fixed). The payload: a Boolean for the SHOW_ and ENABLE_ ones
 * and SET_EDIT_MODE, the documents for SET_DOCUMENTS, the image source for
 * SHOW_PERMISSION_RATIONALE; CUSTOM carries a screen's own event.
 */
public enum LifecycleState {
    SHOW_BACK_AS_CROSS,
    SET_EDIT_MODE,
    ENABLE_SAVE,
    ENABLE_EDITING,
    ENABLE_USER_ACTION,
    SHOW_SAVE_OPTION,
    SET_DOCUMENTS,
    CONFIRM_DISCARD_CHANGES,
    SHOW_IMAGE_OPTIONS,
    SHOW_PERMISSION_RATIONALE,
    SHOW_DOCUMENTS,
    CONFIRM_REQUEST,
    CUSTOM,
    ENABLE_HELP,
    SHOW_PROGRESS,
    SHOW_PERSONAL_DATA_CONSENT
}
