package layout;

/**
 * A layout that works out its children again when asked.
 */
public interface LayoutHelper {
    void refresh();
}
