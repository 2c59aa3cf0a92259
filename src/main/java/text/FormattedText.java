package text;

/**
 * A text as a row shows it, with the mark that follows it ('\0' for none): value is the text and
 * its mark together.
 */
public final class FormattedText {
    public final String value;
    public final char mark;

    public FormattedText(String text, char mark) {
        this.mark = mark;
        this.value = mark == '\0' ? text : text + mark;
    }
}
