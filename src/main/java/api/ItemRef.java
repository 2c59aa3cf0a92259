package api;

/**
 * Points to a search result by its id.
 */
public final class ItemRef {
    public String id;
}
