package qf;

/**
 * A registered component: f is the factory that builds its instance.
 */
public final class b_2 {
    public final d_2 f;

    public b_2(d_2 f) {
        this.f = f;
    }
}
