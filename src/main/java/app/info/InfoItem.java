package app.info;

/**
 * A row of an info list: an icon with a title over a subtitle.
 */
public final class InfoItem {

    public final Object icon;
    public final String title;
    public final String subtitle;

    public InfoItem(Object icon, String title, String subtitle) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
