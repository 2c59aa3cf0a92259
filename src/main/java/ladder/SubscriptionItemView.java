package ladder;

/**
 * One subscription row of the level ladder page (its hint, name, goals and detail list) as its
 * presenter sees it.
 */
public interface SubscriptionItemView {
}
