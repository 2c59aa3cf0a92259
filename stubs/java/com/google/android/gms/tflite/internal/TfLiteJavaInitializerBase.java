// Stand-in for the Play services TensorFlow Lite runtime's initializer base class
// (com.google.android.gms.tflite.internal). No jar on the class path has it: the runtime comes
// from Play services on a device, which cannot run here.
package com.google.android.gms.tflite.internal;

/**
 * Base of the initializers that hand the runtime's native handle to the Java TensorFlow Lite
 * layer.
 */
public abstract class TfLiteJavaInitializerBase {

    /**
     * Passes the native runtime to the Java layer. Throws UnsatisfiedLinkError when the native
     * method is missing.
     */
    public abstract void initializeNative(long nativeRuntime);
}
