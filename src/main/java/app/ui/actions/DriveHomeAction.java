package app.ui.actions;

/**
 * What the drive-me-home page asks its presenter for (ChannelSettingsPresenter.handleAction takes
 * the ordinal): turn drive-me-home on or off (TOGGLE), or pick the home address (PICK_ADDRESS).
 */
// guess: the names; the presenter's two actions are by index.
public enum DriveHomeAction {
    TOGGLE,
    PICK_ADDRESS
}
