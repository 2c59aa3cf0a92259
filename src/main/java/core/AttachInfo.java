package core;

/**
 * How one camera use case stands with the camera: attached to it, and active (sending frames)
 * or not. An entry is dropped once it is neither.
 */
public final class AttachInfo {
    public boolean attached;
    public boolean active;
}
