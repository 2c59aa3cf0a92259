package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Errors a stream operator must not swallow.
 */
public final class fc_2 {
    private fc_2() {
    }

    /**
     * Rethrows virtual machine errors, thread deaths and linkage errors; any other error returns.
     */
    public static void b(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
