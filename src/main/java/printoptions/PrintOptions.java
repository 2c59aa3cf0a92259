package printoptions;

/**
 * How deep a message prints. A message printed with options that are truncated shows only its
 * name ("Name{..}"), so a deep or large tree stays short in the logs.
 */
public final class PrintOptions {
    /** Top-level message and three levels of nested messages in full. */
    public static final PrintOptions DEFAULT = new PrintOptions(3);

    /** Levels of nested messages still printed in full below this one. */
    public final int depth;

    public PrintOptions(int depth) {
        this.depth = depth;
    }

    public boolean isTruncated() {
        return depth < 0;
    }

    /** The options for the messages nested in one printed with these. */
    public PrintOptions nested() {
        return new PrintOptions(depth - 1);
    }
}
