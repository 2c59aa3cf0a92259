package creditview;

/**
 * The credit page as its presenter sees it; the presenter reaches the page's parts through its
 * lazy views.
 */
public interface CreditInfoHost {
}
