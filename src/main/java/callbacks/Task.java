package callbacks;

/**
 * Work done once, when run, such as one step of a reset; also an Rx action, so it can be the
 * completion step of a stream (LocationUpdater's CleanupTask on connection).
 */
public interface Task extends Runnable, p60.a_2 {
    @Override
    void run();
}
