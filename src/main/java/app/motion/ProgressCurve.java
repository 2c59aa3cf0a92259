package app.motion;

/** The timing curve of an animation: maps the elapsed fraction (0 to 1) to the drawn progress. */
public interface ProgressCurve {
    float transform(float fraction);
}
