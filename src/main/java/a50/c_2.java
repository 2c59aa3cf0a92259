package a50;

/**
 * The settings of a delayed request: B0 is how long to wait before it times out (a duration, see
 * db0.d_2).
 */
public final class c_2 {
    public final long B0;

    public c_2(long B0) {
        this.B0 = B0;
    }
}
