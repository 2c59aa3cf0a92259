package l0;

/** An image capture; d is its controller. */
public class b_2 {
    public final Object d;

    public b_2(Object d) {
        this.d = d;
    }
}
