package app.store;

import app.remote.StatusApi;

/**
 * The driver's notifications as they come from the server. api marks them read or archived;
 * fetch loads the next ones (after the given number already kept) through the loader and, once
 * they are stored, tells incoming; refreshed tells that kept notifications were reloaded, and
 * changes each notification whose status changed.
 */
public final class NotificationStore {
    public final StatusApi api;
    /** Loads the notifications after the given count; gives a Completable that ends once stored. */
    public final p60.h_2 loader;
    public final m70.h_2<Object> incoming = new m70.h_2<>();
    public final m70.h_2<Object> refreshed = new m70.h_2<>();
    public final m70.h_2<Object> changes = new m70.h_2<>();

    public NotificationStore(StatusApi api, p60.h_2 loader) {
        this.api = api;
        this.loader = loader;
    }

    public m60.a_2 fetch(Integer count) {
        return new v60.g_2((java.util.function.Supplier<Object>) () -> {
            try {
                return loader.apply(count);
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }, 0).c(new v60.f_2((Runnable) () -> incoming.onNext(count), 2));
    }
}
