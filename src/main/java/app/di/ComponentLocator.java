package app.di;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The app-wide components, one instance per class. A component is made with its no-argument
 * constructor the first time it is asked for.
 */
public final class ComponentLocator {
    private static final ComponentLocator INSTANCE = new ComponentLocator();

    public final ConcurrentHashMap<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static ComponentLocator getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> type) {
        return type.cast(components.computeIfAbsent(type, ComponentLocator::create));
    }

    private static Object create(Class<?> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create component " + type.getName(), e);
        }
    }
}
