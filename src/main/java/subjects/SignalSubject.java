package subjects;

/** A subject for signals (a PublishSubject): each subscriber gets the signals sent after it subscribed. */
public class SignalSubject extends m70.h_2<Object> {
}
