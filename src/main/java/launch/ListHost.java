package launch;

/**
 * A page that shows a loaded list: it can load the list again, or try again after a failure.
 */
public interface ListHost {
    void refresh();

    void retry();
}
