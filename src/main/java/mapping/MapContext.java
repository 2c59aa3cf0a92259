package mapping;

/**
 * The map page an overlay screen draws on: it runs the screen's tasks on its own thread.
 */
public interface MapContext {
    void post(Runnable task);
}
