package ay;

/** A title with its text, such as a recipient's name and details. */
public final class TitledText {
    public final String title;
    public final String text;

    public TitledText(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
