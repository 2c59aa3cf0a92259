package trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.app.Activity;
import android.app.AlertDialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;
import express.libya.driver.R;
import java.util.Collection;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import settings.ConfigOverrides;
import standin.BackendStandIn;
import standin.DriverAccount;
import start.PlayServicesOnDevice;
import start.StartTest;

/**
 * Job 16, the trip's cancellation: the driver on the way to the pickup cancels the order and
 * confirms it; the request reaches the server with where the driver is, and the work screen is
 * back. And a trip with a further stop: the driver leaves it for the drop-off and finishes there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class TripCancelTest {

    @After
    public void tearDown() throws Exception {
        StartTest.settle();
        ConfigOverrides.clear();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(null);
    }

    @Test
    public void aConfirmedCancellationReachesTheServerAndTheWorkScreenComesBack() throws Exception {
        // What no part of the app took: the cancel's end closes the page, which throws off the main thread.
        java.util.List<Throwable> unhandled = StartTest.keepUnhandled();
        try (BackendStandIn server = new BackendStandIn(TripTest.account())) {
            DriverAccount.Order order = server.account.orders.get("7");
            org.robolectric.android.controller.ActivityController<DriverOnTheWayActivity> shown = TripTest.tripPageController(server);
            // The driver's position, as the device's location service gives it.
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(32.88);
            fix.setLongitude(13.19);
            fix.setTime(System.currentTimeMillis());
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);

            shown.get().findViewById(R.id.driver_on_the_way_cancel_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            DriverOnTheWayActivity trip;
            synchronized (server.account) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // Turned while the cancel waits, the page keeps its slider off and its progress up.
                trip = shown.recreate().get();
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(trip.findViewById(R.id.driver_on_the_way_swipe_button).isEnabled());
                assertEquals(android.view.View.VISIBLE, trip.findViewById(R.id.progress).getVisibility());
            }
            await(() -> "CANCELLED_BY_DRIVER".equals(order.status) && trip.isFinishing());
            assertEquals("CANCELLED_BY_DRIVER", order.status);
            assertEquals(32.88, server.account.cancellations.get("7")[0], 1e-9);
            assertEquals(13.19, server.account.cancellations.get("7")[1], 1e-9);
            assertTrue(trip.isFinishing());
            Collection<Activity> pages = DriverApp.from(RuntimeEnvironment.getApplication()).getActivityNavigator().activityStack;
            assertTrue(pages.stream().anyMatch(page -> page instanceof DriverMainActivity && !page.isFinishing()));
            assertFalse(pages.stream().anyMatch(page -> page instanceof DriverOnTheWayActivity && !page.isFinishing()));
            assertEquals(List.of(), unhandled);
        }
    }

    @Test
    public void aTripWithAFurtherStopGoesOnToTheDropOffAndFinishesThere() throws Exception {
        DriverAccount account = TripTest.account();
        account.furtherStops.put("7", List.of(new double[] {32.80, 13.18}));
        try (BackendStandIn server = new BackendStandIn(account)) {
            DriverAccount.Order order = server.account.orders.get("7");
            DriverOnTheWayActivity trip = TripTest.tripPage(server);

            trip = TripTest.slide(trip, "Slide when arrived");
            trip = TripTest.slide(trip, "Slide to start the trip");
            // On the way to the further stop; the driver leaves it for the drop-off.
            trip = TripTest.slide(trip, "Slide when at the stop");
            assertEquals(List.of("ARRIVED", "TRANSFERRING", "TRANSFERRING"), order.steps);
            assertTrue(TripTest.texts(trip.getWindow().getDecorView()).contains("Tripoli Airport"));
            TripTest.slide(trip, "Slide to finish the trip");
            assertEquals("REVIEW_SUMMARY", order.steps.get(3));
            TripTest.awaitStarted(com.lanviren.taxi.driver.view.DriverPaymentActivity.class);
        }
    }

    @Test
    public void anAcceptedOfferOpensItsPageOnTheWayOnce() throws Exception {
        try (BackendStandIn server = new BackendStandIn(TripTest.account())) {
            TripTest.tripPage(server);
            long until = System.currentTimeMillis() + 1000;
            while (System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // The offer went out again with the server's answer: no second page on the way.
            android.content.Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                assertFalse(next.getComponent().getClassName().equals(DriverOnTheWayActivity.class.getName()));
            }
        }
    }

    @Test
    public void withNoPositionYetTheCancellationIsNotSentAndThePageStays() throws Exception {
        try (BackendStandIn server = new BackendStandIn(TripTest.account())) {
            DriverOnTheWayActivity trip = TripTest.tripPage(server);

            trip.findViewById(R.id.driver_on_the_way_cancel_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            long until = System.currentTimeMillis() + 2000;
            while (System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertFalse(trip.isFinishing());
            assertEquals("ASSIGNED", server.account.orders.get("7").status);
            assertTrue(server.account.cancellations.isEmpty());
            // The slider, off while the cancel ran, is back: the trip goes on.
            assertTrue(trip.findViewById(R.id.driver_on_the_way_swipe_button).isEnabled());
        }
    }
}
