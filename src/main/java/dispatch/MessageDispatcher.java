package dispatch;

/**
 * Something that runs posted work on one thread in order, such as a Handler on a looper.
 */
public interface MessageDispatcher {
}
