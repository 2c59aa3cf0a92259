package camerabase;

/**
 * Holds the capture session a callback reports to through a reference, so that the callback does
 * not keep a closed session alive.
 */
public final class CaptureCallbackHolder {
    public final Object reference;

    public CaptureCallbackHolder(Object reference) {
        this.reference = reference;
    }
}
