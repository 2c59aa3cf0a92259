package app.money;

/** Title and subtitle that describe a place on the map. */
public final class PlaceText {
    public final String title;
    public final String subtitle;

    public PlaceText(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
