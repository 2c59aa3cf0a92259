package m70;

/**
 * A Subject: an Observable (m) that is also an observer (m60.o_2); what it receives through
 * onNext, onError and onComplete it passes on to its own subscribers.
 */
public abstract class o_2<T> extends m60.m implements m60.o_2<T> {
}
