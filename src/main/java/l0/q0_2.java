package l0;

/**
 * The settings of an image capture; b reads them by key, i is the key of the rotation and j the
 * key of the JPEG quality.
 */
public class q0_2 {
    public static final String i = "camerax.core.imageCapture.jpegRotation";
    public static final String j = "camerax.core.imageCapture.jpegCompressionQuality";

    public final Options b;

    public q0_2(Options b) {
        this.b = b;
    }

    /** Settings by key: h gives the value of key, or defaultValue when it is not set. */
    public interface Options {
        Object h(Object key, Object defaultValue);
    }
}
