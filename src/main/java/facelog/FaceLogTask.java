package facelog;

import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_face_bundled.lb_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.wf_2;

/**
 * Writes one face detection log record, with the library's name and version, to the app's log.
 * It runs on a background executor.
 */
public final class FaceLogTask implements Runnable {
    public final wf_2 logger;
    public final Object record;
    public final lb_2 event;
    public final String version;

    public FaceLogTask(wf_2 logger, Object record, lb_2 event, String version) {
        this.logger = logger;
        this.record = record;
        this.event = event;
        this.version = version;
    }

    @Override
    public void run() {
        Log.d("FaceDetection", event + " " + logger.g + " " + version + ": " + record);
    }
}
