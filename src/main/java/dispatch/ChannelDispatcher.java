package dispatch;

/**
 * Receives the items of a channel it is bound to.
 */
public interface ChannelDispatcher {
}
