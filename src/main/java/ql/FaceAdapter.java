package ql;

import app.face.FaceModel;

/** Adapts a face-detection model for the code that shows its faces. */
public final class FaceAdapter {
    public final FaceModel model;

    public FaceAdapter(FaceModel model) {
        this.model = model;
    }
}
