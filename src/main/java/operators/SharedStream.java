package operators;

/** refCount of a replayed Observable (see z60.g_2): connected while it has subscribers. */
public final class SharedStream extends z60.g_2 {

    public SharedStream(z60.m1_2 source) {
        super(source);
    }
}
