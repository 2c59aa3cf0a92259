package app.update;

/**
 * What a status screen (the app update page, the sign-in status page and the location check) is
 * told to show: its texts, progress, the operation buttons, the countdown line (UPDATE_TIME), the update
 * switch and the demo or prod image. The screen's binder (FormPresenter kind 0) reads them by
 * ordinal, in this order.
 */
public enum UpdateScreenCommand {
    SET_TEXTS,
    SHOW_PROGRESS,
    SHOW_OPERATIONS,
    UPDATE_TIME,
    SHOW_UPDATE_AVAILABLE_SWITCH,
    SHOW_DEMO_IMAGE,
    SHOW_PROD_IMAGE
}
