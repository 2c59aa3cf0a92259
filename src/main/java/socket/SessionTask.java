package socket;

/** A piece of session work that ActionConsumer id 9 runs when its turn comes. */
public interface SessionTask {
    void execute();
}
