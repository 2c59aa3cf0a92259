package app.parsing;

/**
 * Reads codes written as decimal text.
 */
public final class IntParser {

    private IntParser() {
    }

    /** The decimal number in text, as "7" gives 7; text that is no number throws. */
    public static int parse(String text) {
        return Integer.parseInt(text);
    }
}
