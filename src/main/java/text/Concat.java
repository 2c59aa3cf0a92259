package text;

/**
 * Joins the given parts into one string, each as String.valueOf gives it (null as "null").
 */
public final class Concat {

    private Concat() {
    }

    public static String concat(Object first, Object second) {
        return join(first, second);
    }

    public static String concat3(Object first, Object second, Object third) {
        return join(first, second, third);
    }

    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
