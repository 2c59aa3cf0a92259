package state;

/**
 * What the progress bar of a screen shows: text, or null for no bar; code tells which progress it
 * is, and comes back with the bar's visibility changes.
 */
public final class ProgressState {
    public final String text;
    public final int code;

    public ProgressState(String text, int code) {
        this.text = text;
        this.code = code;
    }
}
