package app.drawable;

/**
 * Settings of the camera's still-capture use case. defaultConfig is what a capture starts with:
 * capture mode 1 (minimise latency), flash mode 2 (off) and aspect ratio 0 (4:3).
 */
public final class ImageCaptureUseCase {
    public static final ImageCaptureUseCase defaultConfig = new ImageCaptureUseCase(1, 2, 0);

    public final int captureMode;
    public final int flashMode;
    public final int aspectRatio;

    public ImageCaptureUseCase(int captureMode, int flashMode, int aspectRatio) {
        this.captureMode = captureMode;
        this.flashMode = flashMode;
        this.aspectRatio = aspectRatio;
    }
}
