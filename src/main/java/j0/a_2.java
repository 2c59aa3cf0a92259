package j0;

/** The features resolve to a group the camera supports: a. */
public final class a_2 extends e_2 {
    public final h0.c_2 a;

    public a_2(h0.c_2 a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return "Supported(" + a + ")";
    }
}
