package util;

/**
 * A text resolved for display, such as an offer's address or distance; getText is what the
 * screen shows.
 */
public final class TextValue {

    public final String text;

    public TextValue(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
