package app.badges;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Whether the driver has seen every offer the main screen holds (the offers collection is the
 * live one of the offers repository). onChange runs after each check, so the badge follows it.
 */
public final class NotificationsTracker {
    public final Collection<?> offers;
    public final Runnable onChange;
    public final Set<Object> seen = new HashSet<>();
    public boolean allSeen = true;

    public NotificationsTracker(Collection<?> offers, Runnable onChange) {
        this.offers = offers;
        this.onChange = onChange;
    }

    /** Counts the item as seen and checks again. */
    public void markSeen(Object item) {
        seen.add(item);
        update();
    }

    /** Checks whether every offer held now was seen, then tells onChange. */
    public void update() {
        allSeen = seen.containsAll(offers);
        onChange.run();
    }
}
