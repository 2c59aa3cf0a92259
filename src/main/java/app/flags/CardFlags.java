package app.flags;

import java.util.List;

/**
 * An optional part of a card form: whether it is on and the items it lists.
 */
public final class CardFlags {

    public final boolean enabled;
    public final List items;

    public CardFlags(boolean enabled, List items) {
        this.enabled = enabled;
        this.items = items;
    }
}
