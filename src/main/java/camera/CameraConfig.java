package camera;

/**
 * The dynamic range a camera pipeline renders in: how the colours are encoded (0 unspecified,
 * 1 SDR, 2 HDR) and how many bits each colour channel has.
 */
public final class CameraConfig {
    public final int encoding;
    public final int bitDepth;

    public CameraConfig(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }
}
