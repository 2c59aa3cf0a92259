package fh;

/** A callback handed one fh.b_2 handle. */
public interface a_2 {
    void e(b_2 handler);
}
