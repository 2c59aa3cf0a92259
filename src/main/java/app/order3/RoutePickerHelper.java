package app.order3;

/**
 * Key 0 turns loading off; any other key clears the route point with null.
 */
public final class RoutePickerHelper implements p60.a_2 {
    public final RoutePickerFragment target;
    public final int lifecycleKey;

    public RoutePickerHelper(RoutePickerFragment target, int lifecycleKey) {
        this.lifecycleKey = lifecycleKey;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (lifecycleKey) {
            case 0:
                target.loadingState.onNext(Boolean.FALSE);
                break;
            default:
                // guess: the route point is the picker's waypoint (onEvent clears it the same way)
                target.initialWaypoint = null;
                break;
        }
    }
}
