package ladder;

/**
 * A name/value row of a ladder subscription's detail list as its presenter sees it.
 */
public interface SubscriptionInfoItemView {
}
