package deeplink;

/**
 * One wait registered with a timeout coordinator: the coordinator, the handle of its timer and the
 * subscriber that waits. Cleaning up removes the handle and the subscriber from the coordinator and
 * releases the handle.
 */
public final class DeepLinkDependencies {
    public final Object coordinator;
    public final Object handle;
    public final Object subscriber;

    public DeepLinkDependencies(Object coordinator, Object handle, Object subscriber) {
        this.coordinator = coordinator;
        this.handle = handle;
        this.subscriber = subscriber;
    }
}
