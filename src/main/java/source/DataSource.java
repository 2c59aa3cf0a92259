package source;

/**
 * The data source a flow screen's repository ({@link data.Repository}) keeps in step with:
 * {@link #fetch()} gets what the source has now, {@link #commit()} writes back what the repository
 * changed (data.SourceTask kinds 0 and 1).
 */
public interface DataSource {

    /** Gets the source's current content; completes once it arrived. */
    m60.a_2 fetch();

    /** Writes the repository's changes back to the source; completes once they are stored. */
    m60.a_2 commit();
}
