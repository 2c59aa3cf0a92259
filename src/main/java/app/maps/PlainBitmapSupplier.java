package app.maps;

/**
 * A marker icon drawn from a drawable resource at its own size, without scaling.
 */
public final class PlainBitmapSupplier {
    public final int resId;

    public PlainBitmapSupplier(int resId) {
        this.resId = resId;
    }
}
