package app.listing;

/**
 * A list row of a title over a subtitle.
 */
public final class TextPairItem {

    public final String title;
    public final String subtitle;

    public TextPairItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
