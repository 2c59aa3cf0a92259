package app.flow;

/**
 * A pointer event taken from a gesture's event channel.
 */
public interface b0_2 {
}
