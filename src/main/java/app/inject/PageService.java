package app.inject;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import app.dispatch11.PageRepositoryFacade;
import app.state2.SortedStore;
import app.store.NotificationStore;

/**
 * The driver's notifications: the pages loaded from the server (store, loader), the server
 * notifications API and streams (notifications), and what was changed on the device
 * (localStore).
 */
public final class PageService {

    public final Object dispatcher;
    public final PageRepositoryFacade pageRepository;
    public final Object resets;
    public final PageLoader loader;
    public final LocalStore localStore = new LocalStore();
    public SortedStore store;
    public NotificationStore notifications;

    public PageService(Object dispatcher, PageRepositoryFacade pageRepository, Object resets) {
        this.dispatcher = dispatcher;
        this.pageRepository = pageRepository;
        this.resets = resets;
        this.loader = new PageLoader(pageRepository, 0);
    }

    /** Notifications changed on the device before the server confirms it. */
    public final class LocalStore {

        public final Cache cache = new Cache();

        /** The kept notification of the id (the list's copy) reads as read from now on. */
        public synchronized void markRead(Object id) {
            cache.read.add(id);
            Object kept = store != null ? ((java.util.Map) store.store.secondary).get(id) : null;
            if (kept != null) {
                ((app.notification.Notification) kept).isRead = true;
            }
        }

        public synchronized void archive(Object id) {
            cache.ids.remove(id);
            cache.read.remove(id);
        }
    }

    /** The ids of the notifications kept, and those read. */
    public static final class Cache {

        public final TreeSet<Object> ids = new TreeSet<>();
        public final Set<Object> read = new HashSet<>();
    }
}
