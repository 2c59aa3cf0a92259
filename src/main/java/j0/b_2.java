package j0;

/** No combination of the wanted features is supported: the one instance a. */
public final class b_2 extends e_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    @Override
    public String toString() {
        return "Unsupported";
    }
}
