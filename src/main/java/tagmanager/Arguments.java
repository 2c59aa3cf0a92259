/*
 * Holds an argument array and a pattern string: one constructor takes the pattern and uses the
 * default array, the other takes the array and sets the pattern to "regex".
 */
package tagmanager;

public final class Arguments {

    public final String[] args;
    public final String pattern;

    public static final String[] DEFAULT_ARGS;

    static {
        // Touches EventKey so that its class is initialized first.
        EventKey first = EventKey.ABORT_EVENT_AFTER;
        EventKey second = EventKey.ABORT_EVENT_AFTER;
        DEFAULT_ARGS = new String[]{"arg0", "arg1"};
    }

    public Arguments(String pattern) {
        this.pattern = pattern;
        // Every instance built from a pattern shares this one DEFAULT_ARGS array.
        this.args = DEFAULT_ARGS;
    }

    public Arguments(String[] args) {
        this.pattern = "regex";
        this.args = args;
    }

}
