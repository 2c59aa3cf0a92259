package app.inject;

/**
 * On each notification signal (kind 1) gives the stored notifications again, so the list shows
 * the store as it is now.
 */
public final class NotificationMapper implements p60.h_2<Object, Object> {

    public final PageService service;
    public final int kind;

    public NotificationMapper(PageService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object apply(Object signal) {
        return m60.m.q(new java.util.ArrayList<Object>((java.util.TreeSet<?>) service.store.store.delegate));
    }
}
