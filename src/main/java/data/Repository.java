package data;

import source.DataSource;

/**
 * The content a flow screen shows: loaded as a whole by {@link #load()}, and kept in step with its
 * data source by {@link #sync}.
 */
public abstract class Repository {
    public final DataSource source;

    protected Repository(DataSource source) {
        this.source = source;
    }

    /** Loads the content anew; completes once it is in place. */
    public abstract m60.a_2 load();

    /** Runs the two steps against the source one after the other, each when subscribed. */
    public m60.a_2 sync(SourceTask first, SourceTask second) {
        return new v60.g_2(first, 0).c(new v60.g_2(second, 0));
    }
}
