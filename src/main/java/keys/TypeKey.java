package keys;

/**
 * A key for one kind of stored item, told apart by its number alone. As a provider it gives a new,
 * empty in-memory cache of its kind of item (the app graph scopes it, so each store gets one).
 */
public final class TypeKey implements app.providers.Provider2 {
    public final int id;

    public TypeKey(int id) {
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 6:
                // guess: the user store's items are contacts
                return new app.state2.ContactIndex();
            case 7:
                // guess: the account store's items are addresses
                return new app.state2.AddressIndex();
            case 8:
                // guess: the profile store's items are routes
                return new app.state2.RouteIndex();
            case 9:
                // guess: the settings store's items are trips
                return new app.state2.TripIndex();
            case 10:
                return new app.state2.PaymentIndex();
            case 11:
                // guess: the sync store's items are conversations
                return new app.state2.ConversationIndex();
            case 12:
                return new app.cache.CacheIndex();
            case 13:
                return new stores.StatusCache();
            case 14:
                return new stores.ResponseCache();
            case 15:
                return new app.state2.TripCache();
            case 17:
                return new stores.OfferCache();
            default:
                // guess: a plain map of items for the keys no store reads by type (16, 18)
                return new java.util.HashMap();
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeKey && ((TypeKey) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "TypeKey(" + id + ")";
    }
}
