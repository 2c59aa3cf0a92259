package app.results;

/**
 * The value a task gives when it has finished and has nothing else to tell; instance is the one
 * shared marker.
 */
public final class ResultMarker {

    public static final ResultMarker instance = new ResultMarker();

    private ResultMarker() {
    }
}
