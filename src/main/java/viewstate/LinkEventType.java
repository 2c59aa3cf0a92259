package viewstate;

/** What the link presenter tells its view. */
public enum LinkEventType {
    /** Show a page from its body; the payload is the HTML text. */
    OPEN_PAGE_BODY,
    /** Open a URL; the payload is the URL. */
    OPEN_URL,
    /** Ask whether to cancel the card check. */
    SHOW_CANCEL_3DS_DIALOG,
    /** Show or hide the back button; the payload is a Boolean. */
    SHOW_BACK_BUTTON,
}
