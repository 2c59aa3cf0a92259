/*
 * Callback and mapping function for a RoutePickerFragment. In accept, key 0 moves the point
 * layer's marker to a location, key 1 sets the route point, key 3 posts WORKING or IDLE point
 * state, and other keys push TRUE to loading. apply_2 turns a Waypoint into a route search chain
 * that uses these handlers and RoutePickerHelper for its later steps.
 */
package app.order3;

import app.logging.Logger;
import app.map.RoutePointLayer;
import app.map.objects.PointMarker;
import app.model.Location;
import app.model.Waypoint;
import app.money.RouteMapper;
import app.driver.flow.BasePresenter;
import app.ui.events.PointState;
import app.ui.events.RoutePickerViewKey;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class WorkflowStepHandler implements p60.f_2, p60.h_2 {
    public final RoutePickerFragment presenter;
    public final int lifecycleKey;

    public WorkflowStepHandler(RoutePickerFragment presenter, int lifecycleKey) {
        this.lifecycleKey = lifecycleKey;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        switch (lifecycleKey) {
            case 0: {
                Location location = (Location) o;
                RoutePointLayer layer = presenter.pointLayer;
                layer.location = location;
                PointMarker marker = layer.marker;
                marker.setLocation(location);
                // A null location hides the marker; while the picker has no destination, the layer
                // also focuses on the location.
                marker.setVisible(location != null);
                layer.update(true, true);

                if (presenter.destination == null)
                    layer.focus();
                break;
            }
            case 1:
                presenter.setRoutePoint((Waypoint) o);
                break;
            case 3: {
                Boolean working = (Boolean) o;
                BasePresenter owner = presenter;
                PointState state = working.booleanValue() ? PointState.WORKING : PointState.IDLE;
                owner.postValue(RoutePickerViewKey.SET_POINT_STATE, state);
                break;
            }
            default:
                presenter.loading.onNext(Boolean.TRUE);
                break;
        }
    }

    @Override
    public Object apply_2(Object o) {
        Waypoint waypoint = (Waypoint) o;
        RoutePickerFragment owner = presenter;
        Logger routeLogger = RouteMapper.logger;
        // A null waypoint searches with a null query.
        m60.h_2 search = owner.routeService.search(waypoint == null ? null : RouteMapper.toQuery(waypoint.position));
        TimeUnit unit = TimeUnit.MILLISECONDS;
        m60.s_2 scheduler = owner.scheduler;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // The search is wrapped with 100 milliseconds and the picker's scheduler; requireNonNull
        // above throws with these messages if either is null.
        m60.h_2 delayed = app.payment3.q_2.d(new x60.h_2(search, Math.max(0L, 100L), scheduler))
                .f(new FilterFunction(19))
                .g(new RoutePointMatcher(waypoint));
        RoutePointMatcher matcher = new RoutePointMatcher(waypoint);
        // Key 4 falls to the default branch of accept and pushes TRUE to loading.
        // RoutePickerHelper key 0 pushes FALSE to loadingState, key 1 sets the route point, and
        // RoutePickerHelper key 1 clears initialWaypoint.
        m60.h_2 filtered = app.payment3.q_2.d(new x60.p_2(delayed, matcher, 1)).f(new WorkflowStepHandler(owner, 4));
        RoutePickerHelper onFinish = new RoutePickerHelper(owner, 0);
        return app.payment3.q_2.d(new x60.k_2(filtered, onFinish, 2))
                .g(new WorkflowStepHandler(owner, 1))
                .d(new RoutePickerHelper(owner, 1));
    }
}
