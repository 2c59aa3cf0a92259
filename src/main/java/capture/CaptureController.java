package capture;

/**
 * Drives the repeating capture of a camera; resume restarts it after a pause.
 */
public interface CaptureController {
    void resume();
}
