package au;

/** The one item of a stream that carries no data, only the fact that something happened. */
public final class a_2 {
    public static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    @Override
    public String toString() {
        return "Signal";
    }
}
