package y;

/** The string building the app's merged callbacks share: a builder started from parts, then finished. */
public final class u_2 {
    private u_2() {
    }

    /** A builder holding the five parts, in order. */
    public static StringBuilder h(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a).append(b).append(c).append(d).append(e);
        return builder;
    }

    /** builder with the three parts appended, as a string. */
    public static String f(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }
}
