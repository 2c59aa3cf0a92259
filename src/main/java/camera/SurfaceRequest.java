package camera;

/**
 * Provides the surface a camera preview draws into: it is asked once per request.
 */
public interface SurfaceRequest {
    void onSurfaceRequested(PendingSurfaceRequest request);
}
