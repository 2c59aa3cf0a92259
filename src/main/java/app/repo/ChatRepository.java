package app.repo;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The order chats: the cache holds, by order id, the count of unread messages (a subject that
 * starts at 0).
 */
public final class ChatRepository {

    /** What the chats keep on the device. */
    public static final class Cache {
        public final Map<Object, m70.b_2<Object>> unreadByOrder = new HashMap<>();
    }

    public final Supplier<Cache> cacheProvider;

    public ChatRepository(Supplier<Cache> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }
}
