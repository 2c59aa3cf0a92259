package app.maps;

import android.graphics.Bitmap;

/**
 * Makes marker icons from their sources: a Bitmap, a ResourceBitmapSupplier or a
 * PlainBitmapSupplier.
 */
public final class MarkerIconFactory {
    /** The factory the marker styles use. */
    public static final MarkerIconFactory provider = new MarkerIconFactory();

    /** The icon for the source; any other kind of source is refused. */
    public Object create(Object source) {
        if (source instanceof Bitmap) {
            return new MarkerIcon(source, 0);
        }
        if (source instanceof ResourceBitmapSupplier) {
            return new MarkerIcon(source, 1);
        }
        if (source instanceof PlainBitmapSupplier) {
            return new MarkerIcon(source, 2);
        }
        throw new IllegalArgumentException("No marker icon for " + source);
    }
}
