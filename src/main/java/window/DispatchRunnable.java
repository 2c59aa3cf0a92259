/*
 * Carries a deferred call as target, int code and argument, and on run casts them according to
 * kind. The kinds cover result delivery or failure for a ResultRegistry, event forwarding to a
 * sink, report and capture-data delivery to a CaptureListener, completer handling by a
 * RequestHandler, and the Camera2 aborted-sequence and device-error callbacks. Both constructors
 * set the same four fields and differ only in whether code or argument comes second.
 */
package window;

import android.content.Intent;
import android.content.IntentSender;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import app.camera3.RequestHandler;
import app.camera3.StateCallbackWrapper;

import capture.DecayAnimationSpec;

import config.CaptureData;
import config.CaptureListener;

import contract.ImmediateResult;

import events.EventSink;

import forwarding.CaptureCallbackWrapper;

import futures.Completer;

import reports.Report;

import result.CallbackEntry;
import result.ResultCallback;

/** Runs one of several deferred callbacks, selected by {@link #kind}. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Meaning depends on kind: a request code for the registry kinds, a capture sequence id for
     * kind 6, and an error code for the device callback.
     */
    public final int code;
    public final Object argument;

    public DispatchRunnable(Object target, int code, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ResultRegistry registry = (ResultRegistry) target;
                Object value = ((ImmediateResult) argument).value;
                // A request code with no registered key drops the result.
                String key = (String) registry.requestCodeToKey.get(code);
                if (key != null) {
                    CallbackEntry entry = (CallbackEntry) registry.keyToCallback.get(key);
                    // Both a missing entry and an entry without a callback count as having no
                    // listener.
                    if ((entry != null ? entry.callback : null) == null) {
                        // No active callback: keep the result until one is registered.
                        registry.pendingResults.remove(key);
                        registry.parsedResults.put(key, value);
                    } else {
                        ResultCallback callback = entry.callback;
                        // The result is delivered only if the key was still marked launched.
                        // Removing the key means a second dispatch for the same key is ignored
                        // rather than delivered twice.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(value);
                        }
                    }
                }
                return;
            }
            case 1: {
                ResultRegistry registry = (ResultRegistry) target;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) argument;
                // The send failure becomes an Intent carrying the exception as an extra. It is
                // delivered with result code 0, which equals Activity.RESULT_CANCELED, so the
                // caller receives it through the normal result path.
                Intent intent = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
                registry.dispatchResult(code, 0, intent);
                return;
            }
            case 2:
                ((EventSink) ((DecayAnimationSpec) target).sink).send(code, argument);
                return;
            case 3: {
                CaptureListener listener = (CaptureListener) target;
                Report report = (Report) argument;
                listener.onReport(code, report);
                return;
            }
            case 4: {
                CaptureListener listener = (CaptureListener) target;
                CaptureData data = (CaptureData) argument;
                listener.onCaptureData(code, data);
                return;
            }
            case 5:
                ((RequestHandler) target).handle((Completer) argument, code);
                return;
            case 6: {
                CaptureCallbackWrapper wrapper = (CaptureCallbackWrapper) target;
                CameraCaptureSession session = (CameraCaptureSession) argument;
                ((CameraCaptureSession.CaptureCallback) wrapper.callback).onCaptureSequenceAborted(session, code);
                return;
            }
            default: {
                StateCallbackWrapper wrapper = (StateCallbackWrapper) target;
                CameraDevice device = (CameraDevice) argument;
                ((CameraDevice.StateCallback) wrapper.callback).onError(device, code);
                return;
            }
        }
    }

    /**
     * Sets the same fields as the first constructor with argument and code swapped in the
     * parameter list, so either order can be used.
     */
    public DispatchRunnable(Object target, Object argument, int code, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.code = code;
    }
}
