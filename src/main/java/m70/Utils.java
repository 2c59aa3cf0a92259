package m70;

/** Makes subjects. */
public final class Utils {

    private Utils() {
    }

    /** A new PublishSubject. */
    public static <T> h_2<T> create() {
        return new h_2<>();
    }
}
