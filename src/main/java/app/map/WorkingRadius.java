package app.map;

/**
 * The working radius the radius settings screen shows around the driver: radius is the value
 * chosen, refresh takes it as the one shown, and update posts the shown radius to the map (updates),
 * with whether the change is animated and whether the camera follows it.
 */
public final class WorkingRadius {
    /** The radius chosen now; null until the first value comes. */
    public Long radius;
    /** The radius shown; 0 while none is chosen. */
    public long shownRadius;
    public boolean animate;
    public boolean followCamera;
    /** Posts the shown radius at each update. */
    public final m70.b_2<Object> updates = m70.b_2.E();

    /** Takes the chosen radius as the one shown. */
    public void refresh() {
        shownRadius = radius != null ? radius.longValue() : 0L;
    }

    /** Shows the radius on the map. */
    public void update(boolean animate, boolean followCamera) {
        this.animate = animate;
        this.followCamera = followCamera;
        updates.onNext(Long.valueOf(shownRadius));
    }
}
