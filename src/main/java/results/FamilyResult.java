package results;

import java.util.List;

/** A family of accounts with its memberships already mapped into the items its screen lists. */
public final class FamilyResult {
    public final Object family;
    public final List items;

    public FamilyResult(Object family, List items) {
        this.family = family;
        this.items = items;
    }
}
