package app.labels;

/**
 * Two lines of a row: the main text and the text under it.
 */
public final class LabelPair {

    public final String primaryText;
    public final String secondaryText;

    public LabelPair(String primaryText, String secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
