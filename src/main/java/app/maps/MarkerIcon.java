package app.maps;

/**
 * The icon of a map marker: where its bitmap comes from. kind says what source is: 0 a ready
 * Bitmap, 1 a drawable resource scaled to the screen, 2 a drawable resource taken as it is.
 */
public final class MarkerIcon {
    public final Object source;
    public final int kind;

    public MarkerIcon(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
