package app.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's services by type, for the parts built without a component.
 */
public final class ServiceRegistry {

    public final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
}
