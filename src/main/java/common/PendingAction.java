package common;

import camera.CameraImpl;
import camera.PendingSurfaceRequest;
import camera.TransformationInfo;
import camera.TransformationListener;
import core.StateObserver;
import integration.ServiceDispatcher;
import preview.PreviewLayout;

/**
 * What a preview view does later for one surface request, chosen by kind. Kind 6 (camera, request)
 * applies each transformation of the stream to the preview; kind 7 (stream state observer, camera)
 * runs when the surface is no longer used: the observer stops following the camera.
 */
public final class PendingAction implements TransformationListener, Runnable {
    public final ServiceDispatcher owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public PendingAction(ServiceDispatcher owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onTransformationUpdate(TransformationInfo info) {
        CameraImpl camera = (CameraImpl) first;
        PendingSurfaceRequest request = (PendingSurfaceRequest) second;
        PreviewLayout layout = (PreviewLayout) owner.target;
        boolean frontCamera = camera.getCameraInfo().lensState() == 0;
        layout.transform.setTransformationInfo(info, request.resolution, frontCamera);
        layout.requestLayout();
    }

    @Override
    public void run() {
        StateObserver observer = (StateObserver) first;
        CameraImpl camera = (CameraImpl) second;
        PreviewLayout layout = (PreviewLayout) owner.target;
        ((java.util.concurrent.atomic.AtomicReference) layout.activeStreamStateObserver).compareAndSet(observer, null);
        camera.getCameraState().removeObserver(observer);
    }
}
