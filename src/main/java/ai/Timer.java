package ai;

/**
 * The timing of a transport of the payment graph, by kind (the graph's transports use kind 3).
 */
public final class Timer {
    public final int kind;

    public Timer(int kind) {
        this.kind = kind;
    }
}
