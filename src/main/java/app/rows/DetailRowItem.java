package app.rows;

/**
 * A detail row: title, subtitle, a value and a footer line.
 */
public final class DetailRowItem {

    public final String title;
    public final String subtitle;
    public final Object state;
    public final String footer;

    public DetailRowItem(String title, String subtitle, Object state, String footer) {
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
        this.footer = footer;
    }
}
