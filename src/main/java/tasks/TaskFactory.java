package tasks;

/** Makes the next piece of work of a chain once the one before it has finished: call. */
public interface TaskFactory {
    Object call();
}
