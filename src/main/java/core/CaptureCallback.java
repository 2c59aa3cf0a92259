package core;

/**
 * Told about the progress of camera captures; registered with a camera control together with the
 * executor it is called on.
 */
public interface CaptureCallback {
}
