package app.command;

/**
 * How a link from the platform is opened: inside the app or in the external browser.
 */
public enum UrlAction {
    POST_URL,
    OPEN_URL_EXTERNAL,
}
