package subjects;

/** A subject for events (a PublishSubject): each subscriber gets the events sent after it subscribed. */
public class EventSubject extends m70.h_2<Object> {

    public static EventSubject create() {
        return new EventSubject();
    }
}
