package app.order3;

import app.driver.history.HistoryController;
import app.driver.history.HistoryState;
import app.ui.actions.TripListAction;

/**
 * The recent jobs page's presenter (DriverRecentJobsActivity, the side menu's ScreenFactory 5): its
 * page controller is HistoryController's list of the driver's past trips (screen type 0), which
 * hands back the page's TripListAction events; EXIT closes the page.
 */
public final class JobListPresenter extends AbstractOrderScreen {

    public JobListPresenter(app.di.AppComponent component) {
        super(component);
    }

    @Override
    public final void initState(di.ScreenComponent component) {
        this.navigator = component.navigator();
        this.registry = component.registry();
    }

    @Override
    public final void onEvent(app.bus.Event event) {
        // Dispatch is by TripListAction ordinal: 0 exits; the trip list's other actions are not
        // handled yet.
        switch (((TripListAction) ((app.bus.TypedEvent) event).type).ordinal()) {
            case 0:
                close();
                return;
            default:
                return;
        }
    }

    @Override
    public final ui.ScreenView createView() {
        HistoryController view = new HistoryController(getScreenContext(), 0);
        HistoryState state = (HistoryState) view.presenter;
        state.screenState.setValue(view.iconProvider.get("ARROW_LEFT"));
        state.exitControl.setValue(view.texts().myOrdersLabel());
        return view;
    }
}
