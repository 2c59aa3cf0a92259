package app.viewstate;

/** What the 3-D Secure page is told. */
public enum ThreeDsAction {
    IMPOSSIBLE_TO_CANCEL_3DS,
    OPEN_PAGE_BODY,
    SHOW_BACK_BUTTON,
}
