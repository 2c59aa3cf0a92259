package er;

/**
 * Converts response bodies with a text format: c is the format they are decoded with.
 */
public final class n_2 {
    public final ub0.c_2 c;

    public n_2(ub0.c_2 c) {
        this.c = c;
    }
}
