package faceoptions;

import com.google.android.gms.internal.mlkit_vision_face_bundled.pa_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.qa_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ra_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.sa_2;

/**
 * Collects the face detector options to log; each stays null until it is set.
 */
public final class FaceOptionsBuilder {
    public pa_2 classificationMode;
    public ra_2 landmarkMode;
    public qa_2 contourMode;
    public sa_2 performanceMode;
    public Boolean tracking;
    public Float faceSize;
}
