package cards;

import java.util.HashSet;
import java.util.LinkedList;

/**
 * The 3D Secure verifications of added cards: those waiting their turn, those on screen and those
 * done. The child manager shows the verification page.
 */
public final class CardVerificationQueue {
    public final Object childManager;
    public final LinkedList<Object> pending = new LinkedList<>();
    public final HashSet<Object> active = new HashSet<>();
    public final HashSet<Object> completed = new HashSet<>();

    public CardVerificationQueue(Object childManager) {
        this.childManager = childManager;
    }
}
