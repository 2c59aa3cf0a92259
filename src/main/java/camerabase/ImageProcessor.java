package camerabase;

/**
 * Processes captured images; released when its capture pipeline closes.
 */
public interface ImageProcessor {
    void release();
}
