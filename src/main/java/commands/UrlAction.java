package commands;

/**
 * What a URL handler presenter tells its screen: post the URL to its web view.
 */
public enum UrlAction {
    POST_URL
}
