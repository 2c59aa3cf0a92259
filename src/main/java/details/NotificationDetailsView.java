package details;

/**
 * The page that shows one notification; links in it open in the browser.
 */
public interface NotificationDetailsView {
}
