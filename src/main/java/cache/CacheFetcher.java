package cache;

/**
 * Fetches what a navigation needs into the app's cache (the cache repository) when it runs, chosen
 * by kind (1: the page a deep link's navigation info names). No caller builds the cache source yet,
 * so running it ends with an error.
 */
public final class CacheFetcher implements p60.a_2 {
    public final CacheSource cacheSource;
    public final Object request;
    public final int kind;

    public CacheFetcher(CacheSource cacheSource, Object request, int kind) {
        this.cacheSource = cacheSource;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new IllegalStateException("No cache source fetches " + request);
    }
}
