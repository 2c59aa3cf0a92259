package documents;

/**
 * The documents page as its presenter sees it; the page shows the documents it is given.
 */
public interface DocumentsView {
}
