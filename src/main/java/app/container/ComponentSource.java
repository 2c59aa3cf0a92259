package app.container;

/**
 * The registry that components are built from: it gives the component registered for a type.
 */
public interface ComponentSource {
    <T> T get(Class<T> type);
}
