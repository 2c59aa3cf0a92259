package data;

import java.util.concurrent.Callable;

import source.DataSource;

/**
 * One step of a sync with a data source: kind 0 fetches what the source has now, kind 1 writes
 * back what the repository changed.
 */
public final class SourceTask implements Callable<Object> {
    public final DataSource source;
    public final int kind;

    public SourceTask(DataSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 0:
                return source.fetch();
            case 1:
                return source.commit();
            default:
                throw new IllegalStateException("Unknown source task " + kind);
        }
    }
}
