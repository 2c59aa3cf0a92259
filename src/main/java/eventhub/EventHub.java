package eventhub;

/**
 * Publishes the changes of a checkout to the screens that follow it; each subscriber gets the
 * changes sent after it subscribed.
 */
public final class EventHub {
    public final m70.h_2<Object> changes = new m70.h_2<>();
}
