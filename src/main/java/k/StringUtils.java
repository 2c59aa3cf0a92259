package k;

/** String helpers. */
public final class StringUtils {

    private StringUtils() {
    }

    /** The three parts joined in order; a null part shows as "null". */
    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
