package holders;

/** The payment screen's hold on the app's order cache (an ordercache.OrderCache). */
public final class HeaderList {
    public final Object cache;

    public HeaderList(Object cache) {
        this.cache = cache;
    }
}
