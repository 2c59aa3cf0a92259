package com.google.android.gms.internal.mlkit_vision_face_bundled

import faceoptions.FaceOptionsBuilder

/**
 * The face detector options as they are logged, copied from the builder.
 */
class ta_2(builder: FaceOptionsBuilder) {
    @JvmField val classificationMode = builder.classificationMode
    @JvmField val landmarkMode = builder.landmarkMode
    @JvmField val contourMode = builder.contourMode
    @JvmField val performanceMode = builder.performanceMode
    @JvmField val tracking = builder.tracking
    @JvmField val faceSize = builder.faceSize
}
