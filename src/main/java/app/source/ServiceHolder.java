package app.source;

/**
 * A source of data kept behind an adapter: adapter is what provides the data, and changes()
 * follows it (the adapter must then be a reactive source of the changes).
 */
public final class ServiceHolder {
    public final Object adapter;

    public ServiceHolder(Object adapter) {
        this.adapter = adapter;
    }

    public m60.m changes() {
        return m60.m.from((io.reactivex.rxjava3.core.ObservableSource<?>) adapter);
    }
}
