package search;

/**
 * Where a search screen reads its local results from: provider is called off the main thread (for
 * the phone search, the device's contacts through a callbacks.CallableAdapter).
 */
public final class SearchSource {
    public final Object provider;
    public final int kind;

    public SearchSource(Object provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }
}
