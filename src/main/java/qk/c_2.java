package qk;

/**
 * Fills a row holder of a sectioned list with one item.
 */
public interface c_2 {
    void c(Object item, g_2 holder);
}
