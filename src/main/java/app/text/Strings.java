package app.text;

/** String helpers. */
public final class Strings {

    private Strings() {
    }

    /** The text followed by the number, as in "wrong length: 21". */
    public static String concat(int value, String text) {
        return text + value;
    }
}
