package webstate;

/**
 * The state of a screen that links to a web page: value is the page's URL, which the screen's
 * link opens in the browser.
 */
public final class WebLinkState {
    public String value;

    public WebLinkState(String value) {
        this.value = value;
    }
}
