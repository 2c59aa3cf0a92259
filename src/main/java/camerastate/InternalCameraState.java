package camerastate;

import core.StateUpdate;

/**
 * The states a camera goes through inside the camera stack. The public camera state is derived
 * from the ordinal, so the order of the constants matters.
 */
public enum InternalCameraState implements StateUpdate {
    RELEASED,
    RELEASING,
    CLOSED,
    PENDING_OPEN,
    CLOSING,
    OPENING,
    OPEN,
    CONFIGURED
}
