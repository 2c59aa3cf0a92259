package app.heatmap;

/**
 * The heatmap of the main screen while it is shown: the service it loads from, the clock and
 * scheduler it times the cache with, the loading subject and the time left on a cached snapshot.
 */
public final class HeatmapState {

    /** A behaviour subject of Boolean: true while points are loading. */
    public Object loading;
    public Object service;
    public Object clock;
    public Object scheduler;
    /** Milliseconds until the cached snapshot expires. */
    public long delay;
}
