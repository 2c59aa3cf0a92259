package app.order3;

import app.api.RecentJob;
import app.api.RecentJobs;
import app.api.RecentJobsRequest;
import app.driver.history.HistoryController;
import app.driver.history.HistoryItemBinder;
import app.driver.history.HistoryState;
import app.factory2.ComposerFactory;
import app.jobgroups.JobCollection;
import app.ui.actions.TripListAction;
import app.ui.events.UnpaidCostAction;
import ay.Order;
import java.util.ArrayList;
import java.util.List;

/**
 * The recent jobs page's presenter (DriverRecentJobsActivity, the side menu's ScreenFactory 5): its
 * page controller is HistoryController's list of the driver's past trips (screen type 0), which
 * hands back the page's TripListAction events; EXIT closes the page. The trips come from the
 * server a page at a time (RecentJobsRequest, newest first): the first page as the presenter is
 * built, the next one (those before the oldest listed) on SHOW_MORE. They are kept by the day they
 * ended (jobCollection) and the page is sent the days (SET_SECTIONS), and whether the list is
 * empty (SET_UNPAID_ONLY: the no-orders placeholder shows and paging stops). A trip tapped
 * (SELECT_TRIP, its order id) opens its details page, run by OrderDetailsPresenter for the trip as
 * the list holds it.
 */
public final class JobListPresenter extends AbstractOrderScreen {
    /** The trips loaded so far, by day. */
    public final JobCollection jobCollection = new JobCollection();
    /** When the trips were last loaded (JobListConsumer 1); 0 before the first answer. */
    public long lastUpdateTime;
    /** The page request running, if any. */
    public n60.c_2 jobsSubscription;
    /** Where the requests go: the app's order manager. */
    public orders.OrderManager requests;
    /** What the trip's details page opens through (the page launcher). */
    public app.factory.ScreenContext screens;
    /** The list's page state, once the page is made. */
    private HistoryState listState;

    public JobListPresenter(app.di.AppComponent component) {
        super(component);
        // The page's events are UnpaidCostEvents.
        this.factory = new ComposerFactory(29);
        subscribeJobs();
    }

    @Override
    public final void initState(di.ScreenComponent component) {
        this.navigator = component.navigator();
        this.registry = component.registry();
        this.requests = ((app.di.MessageRouter) component.dispatcherProvider.get()).messageSink;
        this.screens = component.screens.screenContext();
    }

    /** Asks the server for the trips from the oldest one listed back (the newest ones at first). */
    public final void subscribeJobs() {
        RecentJobsRequest request = new RecentJobsRequest();
        request.before = jobCollection.oldest();
        emit(UnpaidCostAction.SHOW_PROGRESS, Boolean.TRUE);
        jobsSubscription = requests.requestSingle(request).observeOn(component.mainScheduler()).subscribe(
                (p60.f_2) answer -> {
                    jobsSubscription = null;
                    emit(UnpaidCostAction.SHOW_PROGRESS, Boolean.FALSE);
                    List<Order> jobs = new ArrayList<>();
                    for (RecentJob job : ((RecentJobs) answer).jobs) {
                        // An unpaid trip has no fare of its own (its row reads unpaid); its amount is still the fare.
                        jobs.add(new Order(new Order.Info(job.id, new Order.Settings(false)), job.finishedAt, job.status,
                                job.status == app.api.OrderStatus.FINISHED_UNPAID ? null : job.fare, null, job.fare, null, job.points));
                    }
                    int held = jobCollection.keys.size();
                    new JobListConsumer(this, 0).accept(jobs);
                    new JobListConsumer(this, 1).accept(System.currentTimeMillis());
                    if (jobCollection.keys.size() == held && !jobCollection.sorted.isEmpty()) {
                        // The end of the list (no trip it does not hold yet): paging stops, so
                        // its loading row goes.
                        listState.listControl.setPagingEnabled(false);
                    } else {
                        // No trips at all: an empty list shows the placeholder, and paging stops.
                        emit(UnpaidCostAction.SET_UNPAID_ONLY, jobs.isEmpty() && jobCollection.sorted.isEmpty());
                    }
                },
                (p60.f_2) error -> {
                    jobsSubscription = null;
                    emit(UnpaidCostAction.SHOW_PROGRESS, Boolean.FALSE);
                    log.warn("The recent jobs were not loaded: {}", error);
                });
        disposables.b(jobsSubscription);
    }

    @Override
    public final void onEvent(app.bus.Event event) {
        // Dispatch is by TripListAction ordinal: 0 exits, 1 opens the selected trip, 2 loads the
        // next page.
        switch (((TripListAction) ((app.bus.TypedEvent) event).type).ordinal()) {
            case 0:
                close();
                return;
            case 1:
                openTrip((app.model.Destination) ((app.bus.TypedEvent) event).payload);
                return;
            case 2:
                if (jobsSubscription == null) {
                    subscribeJobs();
                }
                return;
            default:
                return;
        }
    }

    /**
     * The listed trip of the order id as an order (its status, fare and end time): its details page
     * opens for it.
     */
    public final void openTrip(app.model.Destination orderId) {
        for (List<Order> day : jobCollection.sorted.values()) {
            for (Order job : day) {
                if (job.getInfo().key.equals(orderId)) {
                    app.orders.Order order = new app.orders.Order(orderId, job.getStatus());
                    order.cost = job.getAmount();
                    order.statusTimes.put(job.getStatus(), job.getTimestamp());
                    disposables.add(screens.execute(this, () -> new OrderDetailsPresenter(component, order), null).subscribe());
                    return;
                }
            }
        }
    }

    @Override
    public final ui.ScreenView createView() {
        HistoryController view = new HistoryController(getScreenContext(), 0);
        HistoryState state = (HistoryState) view.presenter;
        listState = state;
        state.screenState.setValue(view.iconProvider.get("ARROW_LEFT"));
        state.exitControl.setValue(view.texts().myOrdersLabel());
        HistoryItemBinder binder = new HistoryItemBinder(view);
        state.listControl.headerAdapter = binder;
        state.listControl.itemAdapter = binder;
        return view;
    }
}
