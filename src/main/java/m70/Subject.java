package m70;

/** A subject that passes on what is sent to it (a PublishSubject, see h_2); made with new, sent to with onNext. */
public class Subject<T> extends h_2<T> {
}
