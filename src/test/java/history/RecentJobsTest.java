package history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.OrderStatus;
import app.api.RecentJobsRequest;
import app.order3.JobListPresenter;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.DriverRecentJobsActivity;
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity;
import express.libya.driver.R;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import settings.ConfigOverrides;
import standin.BackendStandIn;
import standin.DriverAccount;
import start.PlayServicesOnDevice;
import start.StartTest;
import work.WorkScreenTest;

/**
 * Job 20, recent jobs: from the work screen of a driver signed in with a stored token, the side
 * menu opens the recent jobs page for its presenter, which lists the trips the stand-in holds by
 * day; its back closes it. Job 21: a trip tapped opens its details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class RecentJobsTest {
    /** 5 March 2026, 10:00 UTC. */
    private static final long MARCH_5 = 1772704800000L;
    private static final long HOUR = 3600000L;

    private BackendStandIn server;

    @After
    public void tearDown() throws Exception {
        server.close();
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void theSideMenuOpensTheRecentJobsWithTheServersTrips() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        account.finishedTrips.add(new DriverAccount.FinishedTrip("order-1", MARCH_5 - 72 * HOUR, OrderStatus.FINISHED_PAID, 7250L, 2));
        account.finishedTrips.add(new DriverAccount.FinishedTrip("order-2", MARCH_5, OrderStatus.FINISHED_PAID, 12500L, 2));
        account.finishedTrips.add(new DriverAccount.FinishedTrip("order-3", MARCH_5 + 3 * HOUR, OrderStatus.FINISHED_PAID, 9000L, 4));
        // Two trips a page: the list asks for the next page as the driver scrolls to its end.
        account.recentJobsPageSize = 2;
        server = new BackendStandIn(account);
        DriverRecentJobsActivity page = openRecentJobs();

        RecyclerView list = page.findViewById(R.id.recent_jobs_recycler_view);
        // The newest page: the day's header, its two trips newest first, the loading row.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertEquals(4, list.getAdapter().getItemCount());
        // The driver scrolls the list (a short one) to its end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 150);
        list.scrollBy(0, 5000);
        await(() -> list.getAdapter().getItemCount() == 6);
        RecentJobsRequest next = (RecentJobsRequest) server.received.stream().filter(m -> m instanceof RecentJobsRequest).skip(1).findFirst().get();
        assertEquals(Long.valueOf(MARCH_5), next.before);
        layOut(list);
        assertTrue(texts(list).toString(), texts(list).get(0).contains("5 March"));
        assertTrue(texts(list).toString(), text(list.getChildAt(1), R.id.recent_jobs_item_pickup).contains("9.000"));
        assertEquals("2", text(list.getChildAt(1), R.id.recent_jobs_stops_count).replaceAll("\\D", ""));
        assertTrue(text(list.getChildAt(2), R.id.recent_jobs_item_pickup).contains("12.500"));
        assertTrue(texts(list).get(3).contains("2 March"));
        assertTrue(text(list.getChildAt(4), R.id.recent_jobs_item_pickup).contains("7.250"));
        assertEquals(View.GONE, page.findViewById(R.id.recent_jobs_no_orders_placeholder).getVisibility());
        // Past the oldest trip the server has none: the loading row goes and the list stays.
        list.scrollBy(0, 5000);
        await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, page.findViewById(R.id.recent_jobs_no_orders_placeholder).getVisibility());

        page.findViewById(R.id.toolbar_icon_left).performClick();
        await(page::isFinishing);
        assertTrue(page.isFinishing());
    }

    /** Two trips that ended at the same time on a page's edge: the next page still lists the second. */
    @Test
    public void tripsEndedTogetherAreAllListed() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        account.finishedTrips.add(new DriverAccount.FinishedTrip("order-1", MARCH_5, OrderStatus.FINISHED_PAID, 7250L, 2));
        account.finishedTrips.add(new DriverAccount.FinishedTrip("order-2", MARCH_5, OrderStatus.FINISHED_PAID, 12500L, 2));
        account.finishedTrips.add(new DriverAccount.FinishedTrip("order-3", MARCH_5 + 3 * HOUR, OrderStatus.FINISHED_PAID, 9000L, 4));
        account.recentJobsPageSize = 2;
        server = new BackendStandIn(account);
        RecyclerView list = openRecentJobs().findViewById(R.id.recent_jobs_recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // The driver scrolls the short list to its end until the header and the three trips show;
        // once a page brings nothing new, the loading row goes.
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 150);
            list.scrollBy(0, 5000);
            layOut(list);
            return list.getAdapter().getItemCount() == 4 && !(list.getChildAt(3) instanceof android.widget.ProgressBar);
        });
        String fares = text(list.getChildAt(2), R.id.recent_jobs_item_pickup) + text(list.getChildAt(3), R.id.recent_jobs_item_pickup);
        assertTrue(fares, fares.contains("12.500") && fares.contains("7.250"));
    }

    @Test
    public void aTripJustAfterMidnightIsUnderItsOwnDaySummerTimeOrNot() throws Exception {
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Berlin"));
        try {
            DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
            account.accessTokens.add("token-1");
            // 10 July 2026, 00:30 summer time (+2), and 10 January 2026, 00:30 winter time (+1).
            account.finishedTrips.add(new DriverAccount.FinishedTrip("order-1", 1768001400000L, OrderStatus.FINISHED_PAID, 7250L, 2));
            account.finishedTrips.add(new DriverAccount.FinishedTrip("order-2", 1783636200000L, OrderStatus.FINISHED_PAID, 12500L, 2));
            server = new BackendStandIn(account);
            RecyclerView list = openRecentJobs().findViewById(R.id.recent_jobs_recycler_view);
            await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
            layOut(list);
            assertTrue(texts(list).toString(), texts(list).get(0).contains("10 July"));
            assertTrue(texts(list).toString(), texts(list).get(2).contains("10 January"));
        } finally {
            java.util.TimeZone.setDefault(null);
        }
    }

    @Test
    public void aDriverWithoutTripsSeesTheNoOrdersPlaceholder() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        server = new BackendStandIn(account);
        DriverRecentJobsActivity page = openRecentJobs();

        View placeholder = page.findViewById(R.id.recent_jobs_no_orders_placeholder);
        await(() -> placeholder.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.recent_jobs_recycler_view)).getAdapter().getItemCount());
    }

    /**
     * Job 21: a trip tapped in the list opens its details page for the order details presenter,
     * which shows the unpaid trip's fare and, as the server answers its order request, the trip's
     * stops with their addresses.
     */
    @Test
    public void aTappedTripOpensItsDetailsWithTheServersFareAndAddresses() throws Exception {
        server = new BackendStandIn(unpaidTripAccount());
        DriverRecentJobsActivity page = openRecentJobs();
        RecyclerView list = page.findViewById(R.id.recent_jobs_recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        layOut(list);
        // The unpaid trip's row says so, as its details do, rather than a charge of its fare.
        assertEquals("Unpaid", text(list.getChildAt(1), R.id.recent_jobs_item_status));

        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(details);
        assertEquals(DriverRecentOrderActivity.class.getName(), details.getComponent().getClassName());
        DriverRecentOrderActivity detailsPage = Robolectric.buildActivity(DriverRecentOrderActivity.class, details).setup().get();
        TextView cost = detailsPage.findViewById(R.id.driver_recent_job_total_cost);
        await(() -> cost.getText().toString().contains("12.500"));
        assertTrue(cost.getText().toString(), cost.getText().toString().contains("12.500"));
        assertEquals("Unpaid", ((TextView) detailsPage.findViewById(R.id.driver_recent_job_payment_status)).getText().toString());
        RecyclerView stops = detailsPage.findViewById(R.id.driver_recent_job_waypoints);
        await(() -> stops.getAdapter() != null && stops.getAdapter().getItemCount() == 2);
        layOut(stops);
        assertEquals("12 Omar Al Mukhtar St", text(stops.getChildAt(0), R.id.driver_recent_job_waypoint_item_address));
        assertEquals("Martyrs' Square", text(stops.getChildAt(1), R.id.driver_recent_job_waypoint_item_address));
        assertTrue(server.received.stream().anyMatch(m -> m instanceof api.OrderRequest && "order-2".equals(((api.OrderRequest) m).orderId.value)));
        // The toolbar's arrow is the page's close.
        detailsPage.findViewById(R.id.toolbar_icon_left).performClick();
        await(detailsPage::isFinishing);
        assertTrue(detailsPage.isFinishing());
    }

    /** Details the connection lost are asked again (the details' own retry), with no fault left to RxJava's handler. */
    @Test
    public void detailsCutByADropAreAskedAgain() throws Exception {
        RecyclerView list = unpaidTripList();
        DriverRecentOrderActivity[] details = new DriverRecentOrderActivity[1];
        assertEquals(java.util.List.of(), start.StartTest.unhandledAfterADropWhileWaiting(server, () -> details[0] = openDetails(list)));
        RecyclerView stops = details[0].findViewById(R.id.driver_recent_job_waypoints);
        await(() -> stops.getAdapter() != null && stops.getAdapter().getItemCount() == 2);
    }

    /** Details the server refuses, and refuses again when the details' retry asks, leave no fault to RxJava's handler. */
    @Test
    public void detailsRefusedTwiceLeaveNoFault() throws Exception {
        RecyclerView list = unpaidTripList();
        assertEquals(java.util.List.of(), StartTest.unhandledAfterARefusedTap(server, () -> openDetails(list),
                () -> server.received.stream().filter(m -> m instanceof api.OrderRequest).count() == 2));
    }

    /**
     * An order offered while a trip's details are open (they follow the offers made for their own
     * order) comes up, and leaves no fault to RxJava's handler.
     */
    @Test
    public void anOfferOverATripsDetailsLeavesNoFault() throws Exception {
        DriverAccount account = unpaidTripAccount();
        account.status = app.api.DriverStatus.ONLINE;
        account.orders.putAll(trip.TripTest.account().orders);
        DriverRecentOrderActivity details = openDetails(unpaidTripList(account));
        java.util.List<Throwable> unhandled = StartTest.keepUnhandled();
        server.offer("7");
        trip.TripTest.awaitStarted(com.lanviren.taxi.driver.view.DriverInstantOfferActivity.class);
        StartTest.settle();
        assertEquals(java.util.List.of(), unhandled);
        assertTrue(!details.isFinishing());
    }

    private RecyclerView unpaidTripList() throws Exception {
        return unpaidTripList(unpaidTripAccount());
    }

    /** The recent jobs of a driver with one unpaid trip, laid out with the trip in the second row. */
    private RecyclerView unpaidTripList(DriverAccount account) throws Exception {
        server = new BackendStandIn(account);
        RecyclerView list = openRecentJobs().findViewById(R.id.recent_jobs_recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        layOut(list);
        return list;
    }

    /** The trip in the list's second row, tapped: its details page. */
    private static DriverRecentOrderActivity openDetails(RecyclerView list) {
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(DriverRecentOrderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** A driver with one unpaid trip, "order-2", whose details the server holds. */
    private static DriverAccount unpaidTripAccount() {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        account.finishedTrips.add(new DriverAccount.FinishedTrip("order-2", MARCH_5, OrderStatus.FINISHED_UNPAID, 12500L, 2));
        account.orders.put("order-2", new DriverAccount.Order("order-2", "12 Omar Al Mukhtar St", 32.8872, 13.1913,
                "Martyrs' Square", 32.8951, 13.1802, 12.5, 2400L));
        return account;
    }

    /** The work screen's side menu, "My orders": the page opens for its presenter, which asks for the trips. */
    private DriverRecentJobsActivity openRecentJobs() throws Exception {
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        DriverMainActivity mainPage = WorkScreenTest.openWorkScreen(server);
        WorkScreenTest.tapMenuRow(mainPage, "My orders");
        shadowOf(Looper.getMainLooper()).idle();
        Intent recent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(recent);
        assertEquals(DriverRecentJobsActivity.class.getName(), recent.getComponent().getClassName());
        assertTrue(app.controllerManager().controller(recent.getIntExtra("controller_id", -1)) instanceof JobListPresenter);
        DriverRecentJobsActivity page = Robolectric.buildActivity(DriverRecentJobsActivity.class, recent).setup().get();
        assertEquals("My orders", ((TextView) page.findViewById(R.id.recent_jobs_page_title)).getText().toString());
        await(() -> server.received.stream().anyMatch(m -> m instanceof RecentJobsRequest));
        return page;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The first text of each row shown. */
    private static ArrayList<String> texts(RecyclerView list) {
        ArrayList<String> texts = new ArrayList<>();
        for (int row = 0; row < list.getChildCount(); row++) {
            View child = list.getChildAt(row);
            texts.add(child instanceof TextView ? ((TextView) child).getText().toString()
                    : child.findViewById(R.id.recent_jobs_header) != null ? text(child, R.id.recent_jobs_header) : text(child, R.id.recent_jobs_item_time));
        }
        return texts;
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view != null ? view.getText().toString() : String.valueOf(row);
    }
}
