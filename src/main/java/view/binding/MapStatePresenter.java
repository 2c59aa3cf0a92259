package view.binding;

/**
 * The map screen's camera state, which its map fragment (AbstractMapFragment) updates on every
 * camera move: the zoom, how the driver's gestures classify a move while tracking, and the two
 * streams the screen observes (classified moves and plain camera changes).
 */
public class MapStatePresenter {
    /** The fragment showing the map (a ui.visibility.VisibilityControl), null while none is attached. */
    public Object host;
    /** The last zoom seen, -1 before the first or when the camera gave none. */
    public Float zoomLevel = -1.0f;
    /** Whether the camera follows the driver (a Boolean in value). */
    public final values.ValueSource followSetting = new values.ValueSource();
    /** During tracking: the driver's first gesture zoomed, or moved, the map. */
    public boolean gestureZoomed;
    public boolean gestureMoved;
    /** Whether the camera is moved automatically; any gesture stops it. */
    public boolean autoMove;
    /** The point the camera is to focus on next, null for none. */
    public Object pendingFocus;
    /** Every classified camera move (CameraMoveEvent). */
    public final m70.PublishSubject<Object> cameraMoves = new m70.PublishSubject<>();
    /** Every camera change, with no payload (SharedInstance). */
    public final m70.PublishSubject<Object> cameraUpdates = new m70.PublishSubject<>();

    public MapStatePresenter() {
        followSetting.value = Boolean.FALSE;
    }

    /** Drops the pending focus, so the camera is no longer steered to it. */
    public void resetFocus() {
        // guess: resetting the focus clears the point the camera was to move to.
        pendingFocus = null;
    }
}
