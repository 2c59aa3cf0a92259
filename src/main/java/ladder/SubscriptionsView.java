package ladder;

/**
 * The level ladder page as its presenter sees it.
 */
public interface SubscriptionsView {
}
