package deferred;

/**
 * Work set aside to be done later, when a runnable picks it up.
 */
public interface DeferredAction {
    void perform();
}
