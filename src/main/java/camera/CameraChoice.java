package camera;

/**
 * Picks a camera by the way its lens faces.
 */
public final class CameraChoice {
    public static final CameraChoice frontCamera = new CameraChoice(0);
    public static final CameraChoice backCamera = new CameraChoice(1);

    /** 0 front, 1 back, as {@link CameraImpl.Info#lensState()} reports it. */
    public final int lensFacing;

    public CameraChoice(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
