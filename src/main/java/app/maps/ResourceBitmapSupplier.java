package app.maps;

/**
 * A marker icon drawn from a drawable resource, scaled to the screen density.
 */
public final class ResourceBitmapSupplier {
    public final int resId;

    public ResourceBitmapSupplier(int resId) {
        this.resId = resId;
    }
}
