package m70;

/** A PublishSubject (see h_2): each subscriber gets the items sent after it subscribed. */
public class PublishSubject<T> extends h_2<T> {
}
