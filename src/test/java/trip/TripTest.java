package trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import app.api.StatusChange;
import app.api.DriverStatus;
import com.lanviren.taxi.driver.platform.view.SlideToActionView;
import com.lanviren.taxi.driver.view.DriverPaymentActivity;
import com.lanviren.taxi.android.presentation.view.RateTripActivity;
import org.robolectric.shadows.ShadowDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import app.model.Destination;
import app.session3.AuthSessionManager;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.DriverLauncherActivity;
import com.lanviren.taxi.driver.RootController;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;
import endpoints.Endpoint;
import express.libya.driver.R;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import settings.ConfigOverrides;
import standin.BackendStandIn;
import standin.DriverAccount;
import start.PlayServicesOnDevice;
import start.StartTest;

/**
 * Job 13, an instant offer: the server offers an order to the driver gone online on the work
 * screen, the offer page opens with the order's addresses, fare and distance, and the driver's
 * answer (accept, decline, or none before the offer ends) reaches the server. Job 16: once the
 * server took the acceptance, the trip's page on the way opens with the order's pickup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class TripTest {

    @After
    public void tearDown() throws Exception {
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void anOfferedOrderOpensTheOfferPageAndAcceptingAssignsIt() throws Exception {
        DriverAccount account = account();
        account.furtherStops.put("7", List.of(new double[] {32.80, 13.18}));
        try (BackendStandIn server = new BackendStandIn(account)) {
            DriverInstantOfferActivity page = offerPage(server);
            List<String> texts = texts(page.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("12 Omar Al Mukhtar St Tripoli Airport"));
            assertTrue(texts.toString(), texts.contains("12.50"));
            assertTrue(texts.toString(), texts.contains("5 min · 24.3 km"));
            // The map's label at the pickup reads the same drive there.
            assertEquals("5 min", ((app.offer.VelroNiaFragment) DriverApp.from(page.getApplication()).controllerManager()
                    .controller(page.getIntent().getIntExtra("controller_id", -1))).mapController.textMarker.text);
            // The further stop is counted on the stop line; the order gives no cost per distance
            // and no toll roads text, so those lines stay empty.
            assertEquals(List.of("+1 stop"), texts(page.findViewById(R.id.offer_stop_text)));
            assertEquals(List.of(), texts(page.findViewById(R.id.cost_per_distance)));
            assertEquals(List.of(), texts(page.findViewById(R.id.toll_roads)));
            // The page's title is no text of its cost line.
            assertFalse(texts.toString(), texts.contains("Details"));
            // On a phone turned sideways (891 x 411) the details scroll and the action row keeps its room.
            View decor = page.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(891, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(411, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 891, 411);
            View slider = page.findViewById(R.id.offer_action_slider);
            int[] at = new int[2];
            slider.getLocationInWindow(at);
            assertTrue(at[1] + " " + slider.getHeight(), slider.getHeight() > 0 && at[1] + slider.getHeight() <= 411);

            slider.performClick();
            DriverAccount.Order order = server.account.orders.get("7");
            await(() -> "ASSIGNED".equals(order.status));
            assertEquals("ASSIGNED", order.status);
            // The instant offer's accept carries the arrive time the offer came with.
            assertTrue(server.received.stream().anyMatch(m -> m instanceof app.api.AcceptOfferRequest && ((app.api.AcceptOfferRequest) m).details != null
                    && ((app.api.AcceptOfferRequest) m).details.arriveTime == server.account.orders.get("7").arrivalTime));

            // The order is the driver's: the offer page closes and the page on the way opens.
            DriverOnTheWayActivity trip = Robolectric.buildActivity(DriverOnTheWayActivity.class,
                    awaitStarted(DriverOnTheWayActivity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(page.isFinishing());
            texts = texts(trip.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("12 Omar Al Mukhtar St"));
        }
    }

    @Test
    public void eachStepOfTheTripReachesTheServerAndThePageFollowsTheOrderToTheFinish() throws Exception {
        try (BackendStandIn server = new BackendStandIn(account())) {
            DriverAccount.Order order = server.account.orders.get("7");
            DriverOnTheWayActivity trip = tripPage(server);
            // With no linked order its card stays hidden, and SOS shows only with a passenger on board;
            // navigate opens the navigation app at the pickup.
            assertEquals(View.GONE, trip.findViewById(R.id.driver_on_the_way_passenger_info_container_linked).getVisibility());
            assertEquals(View.GONE, trip.findViewById(R.id.sos_button).getVisibility());
            StartTest.startedPages();
            trip.findViewById(R.id.driver_on_the_way_navigate_button).performClick();
            await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertEquals("google.navigation:q=32.8872,13.1913", StartTest.startedPages().get(0).getDataString());

            trip = slide(trip, "Slide when arrived");
            assertEquals("ARRIVED", order.status);
            // Waiting at the pickup there is nowhere to navigate to, and no passenger on board yet.
            assertEquals(View.GONE, trip.findViewById(R.id.driver_on_the_way_navigate_button).getVisibility());
            assertEquals(View.GONE, trip.findViewById(R.id.sos_button).getVisibility());
            trip = slide(trip, "Slide to start the trip");
            assertEquals("TRANSFERRING", order.status);
            assertEquals(View.VISIBLE, trip.findViewById(R.id.driver_on_the_way_navigate_button).getVisibility());
            assertEquals(View.VISIBLE, trip.findViewById(R.id.sos_button).getVisibility());
            // On a phone turned sideways (891 x 411) SOS keeps its size below the map's buttons, which scroll.
            View decor = trip.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(891, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(411, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 891, 411);
            assertTrue(trip.findViewById(R.id.sos_button).getHeight() > 0);
            assertTrue(texts(trip.getWindow().getDecorView()).contains("Tripoli Airport"));
            slide(trip, "Slide to finish the trip");
            assertEquals(List.of("ARRIVED", "TRANSFERRING", "REVIEW_SUMMARY"), order.steps.subList(0, 3));
            awaitStarted(DriverPaymentActivity.class);
            assertTrue(trip.isFinishing());
        }
    }

    /** The back key leaves the trip's page; the work screen's back to trip opens it again, and its steps go on. */
    @Test
    public void theWorkScreenBringsBackATripPageLeftWithTheBackKey() throws Exception {
        try (BackendStandIn server = new BackendStandIn(account())) {
            DriverOnTheWayActivity trip = tripPage(server);
            trip.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(trip.isFinishing());
            android.app.Activity work = DriverApp.from(trip.getApplication()).getActivityNavigator().activityStack.stream()
                    .filter(page -> page instanceof DriverMainActivity).findFirst().get();
            View backToTrip = work.findViewById(R.id.main_back_to_trip_button);
            assertEquals(View.VISIBLE, backToTrip.getVisibility());
            // In a trip, "Back to trip" stands in the online switch's place.
            assertEquals(View.GONE, work.findViewById(R.id.main_status_container).getVisibility());
            for (int time = 0; time < 2; time++) {
                if (time > 0) {
                    trip.getOnBackPressedDispatcher().onBackPressed();
                }
                backToTrip.performClick();
                trip = Robolectric.buildActivity(DriverOnTheWayActivity.class, awaitStarted(DriverOnTheWayActivity.class)).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
            }
            slide(trip, "Slide when arrived");
            assertEquals("ARRIVED", server.account.orders.get("7").status);
        }
    }

    @Test
    public void theFinishedTripsPaymentShowsTheTariffsCostAndTheDriverConfirmsCash() throws Exception {
        try (BackendStandIn server = new BackendStandIn(account())) {
            DriverAccount.Order order = server.account.orders.get("7");
            ActivityController<DriverPaymentActivity> shown = paymentPageController(server);
            DriverPaymentActivity payment = shown.get();
            // 5.000 to start, 24.3 km at 0.500: the tariff's total, which the app confirms.
            await(() -> "PAYMENT".equals(order.status));
            assertEquals(Long.valueOf(17150), order.cost);
            await(() -> texts(payment.getWindow().getDecorView()).contains("LYD17.150"));
            assertTrue(texts(payment.getWindow().getDecorView()).toString(),
                    texts(payment.getWindow().getDecorView()).contains("LYD17.150"));

            View cash = payment.findViewById(R.id.driver_payment_paid_by_cash_button);
            await(() -> cash.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, cash.getVisibility());
            synchronized (server.account) {
                cash.performClick();
                // While the server holds its answer, the page shows its progress, made again (turned) too.
                await(() -> payment.findViewById(R.id.progress).isShown());
                DriverPaymentActivity turned = shown.recreate().get();
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(turned.findViewById(R.id.progress).isShown());
            }
            await(() -> "FINISHED_PAID".equals(order.status));
            assertEquals("CASH", order.paidWith);
            assertEquals(1, server.account.trips);
            assertEquals(17150, server.account.earnings);
        }
    }

    @Test
    public void thePaidTripsRatingReachesTheServerAndTheWorkScreenComesBack() throws Exception {
        try (BackendStandIn server = new BackendStandIn(account())) {
            DriverAccount.Order order = server.account.orders.get("7");
            DriverPaymentActivity payment = paymentPage(server);
            View cash = payment.findViewById(R.id.driver_payment_paid_by_cash_button);
            await(() -> cash.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, cash.getVisibility());
            cash.performClick();
            RateTripActivity rating = Robolectric.buildActivity(RateTripActivity.class,
                    awaitStarted(RateTripActivity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(payment.isFinishing());
            // The payment line shows the amount paid, not the name of the order's status.
            TextView paid = rating.findViewById(R.id.rate_trip_payment_status);
            await(() -> paid.getText().length() > 0);
            assertEquals("LYD17.150", paid.getText().toString());

            assertNotNull(((android.widget.ImageView) rating.findViewById(R.id.rating_bar_image_4)).getDrawable());
            rating.findViewById(R.id.rating_bar_image_4).performClick();
            await(() -> order.rating == 4 && rating.isFinishing());
            assertEquals(4, order.rating);
            assertTrue(rating.isFinishing());
            // No trip page is left over the work screen.
            java.util.Collection<Activity> pages = DriverApp.from(RuntimeEnvironment.getApplication()).getActivityNavigator().activityStack;
            assertTrue(pages.stream().anyMatch(page -> page instanceof DriverMainActivity && !page.isFinishing()));
            assertFalse(pages.stream().anyMatch(page -> !page.isFinishing() && (page instanceof DriverOnTheWayActivity
                    || page instanceof DriverPaymentActivity || page instanceof RateTripActivity)));

            // The trip just paid is the first of the driver's recent jobs (job 20).
            DriverMainActivity main = (DriverMainActivity) pages.stream().filter(page -> page instanceof DriverMainActivity).findFirst().get();
            // The trip is over: back to trip is hidden and does not bring its rating page back.
            assertEquals(View.GONE, main.findViewById(R.id.main_back_to_trip_button).getVisibility());
            main.findViewById(R.id.main_back_to_trip_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(StartTest.startedPages().stream().anyMatch(next -> RateTripActivity.class.getName().equals(next.getComponent().getClassName())));
            work.WorkScreenTest.tapMenuRow(main, "My orders");
            com.lanviren.taxi.driver.view.DriverRecentJobsActivity recent = Robolectric.buildActivity(com.lanviren.taxi.driver.view.DriverRecentJobsActivity.class,
                    awaitStarted(com.lanviren.taxi.driver.view.DriverRecentJobsActivity.class)).setup().get();
            androidx.recyclerview.widget.RecyclerView list = recent.findViewById(R.id.recent_jobs_recycler_view);
            await(() -> list.getChildCount() > 1);
            assertTrue(texts(list.getChildAt(1)).toString(), texts(list.getChildAt(1)).stream().anyMatch(text -> text.contains("17.150")));
        }
    }

    /**
     * A step's page the app started but Android had not made yet when the server cancelled the order
     * and offered another: made then, it closes, and takes no controller of the offer.
     */
    @Test
    public void aStepsPageMadeAfterItsOrderWentTakesNotTheNextOffersController() throws Exception {
        DriverAccount account = account();
        account.orders.put("8", new DriverAccount.Order("8", "3 Mizran St", 32.8900, 13.1800, "Souq Al Juma", 32.9000, 13.2200, 9.0, 8000));
        try (BackendStandIn server = new BackendStandIn(account)) {
            tripPage(server);
            app.api.OrderUpdate update = new app.api.OrderUpdate();
            update.order = new app.model.Destination("7");
            update.status = app.api.OrderStatus.ARRIVED;
            server.push(update);
            Intent arrived = awaitStarted(DriverOnTheWayActivity.class);
            update.status = app.api.OrderStatus.CANCELLED_BY_DISPATCHER;
            server.push(update);
            com.lanviren.taxi.driver.ControllerManager controllers = DriverApp.from(RuntimeEnvironment.getApplication()).controllerManager();
            await(() -> controllers.controller(arrived.getIntExtra("controller_id", -1)) == null);
            server.offer("8");
            awaitStarted(DriverInstantOfferActivity.class);
            assertTrue(Robolectric.buildActivity(DriverOnTheWayActivity.class, arrived).create().get().isFinishing());
        }
    }

    @Test
    public void aStepTheServerRefusesLeavesThePageAsItWasAndTheSliderOn() throws Exception {
        try (BackendStandIn server = new BackendStandIn(account())) {
            DriverAccount.Order order = server.account.orders.get("7");
            DriverOnTheWayActivity trip = tripPage(server);
            // The server's order was taken off the driver meanwhile.
            order.status = "CANCELLED_BY_DISPATCHER";

            trip.findViewById(R.id.driver_on_the_way_swipe_button).performClick();
            View slider = trip.findViewById(R.id.driver_on_the_way_swipe_button);
            await(() -> server.received.stream().anyMatch(message -> message instanceof StatusChange) && slider.isEnabled());
            assertTrue(slider.isEnabled());
            assertFalse(trip.isFinishing());
            assertTrue(order.steps.isEmpty());
        }
    }

    /**
     * A step slid while the connection is lost does not go: the slider comes back and the app
     * runs on (nothing reaches the uncaught handler, which would close it); back online, it goes.
     */
    @Test
    public void aStepSlidDuringALossComesBackAndGoesOnceReconnected() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> uncaught = new java.util.concurrent.CopyOnWriteArrayList<>();
        try (BackendStandIn server = new BackendStandIn(account())) {
            DriverOnTheWayActivity trip = tripPage(server);
            StartTest.drop(server);
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
            View slider = trip.findViewById(R.id.driver_on_the_way_swipe_button);
            slider.performClick();
            await(slider::isEnabled);
            assertEquals(List.of(), uncaught);
            assertFalse(server.received.stream().anyMatch(message -> message instanceof StatusChange));

            StartTest.redial(server);
            // The slider shows its text again on the countdown's next tick.
            await(() -> texts(slider).contains("Slide when arrived"));
            slide(trip, "Slide when arrived");
            assertEquals("ARRIVED", server.account.orders.get("7").status);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void aStepWhoseAnswerWasLostIsTakenWhenTheDriverSlidesAgain() throws Exception {
        try (BackendStandIn server = new BackendStandIn(account())) {
            DriverOnTheWayActivity trip = tripPage(server);
            // The server took the driver's arrival, and the connection dropped before its answer came.
            server.account.orders.get("7").status = "ARRIVED";
            StartTest.reconnect(server);

            slide(trip, "Slide when arrived");
            assertEquals("ARRIVED", server.account.orders.get("7").status);
        }
    }

    @Test
    public void cancellingTheTripAsksTheDriverToConfirmFirst() throws Exception {
        try (BackendStandIn server = new BackendStandIn(account())) {
            DriverOnTheWayActivity trip = tripPage(server);

            trip.findViewById(R.id.driver_on_the_way_cancel_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Cancel this order?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(trip.isFinishing());
            assertEquals("ASSIGNED", server.account.orders.get("7").status);

            // While a step waits, backing out of the cancellation leaves the slider off.
            SlideToActionView slider = trip.findViewById(R.id.driver_on_the_way_swipe_button);
            synchronized (server.account) {
                slider.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                trip.findViewById(R.id.driver_on_the_way_cancel_button).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(slider.isEnabled());
            }
        }
    }

    /**
     * The connection drops while the rating waits for its answer: the lost rating is logged and
     * dropped, as the rating's own chain does, and no fault reaches the app's top (on a device it
     * would close the app at the reconnect).
     */
    @Test
    public void aRatingCutByADropIsDroppedQuietly() throws Exception {
        try (BackendStandIn server = new BackendStandIn(account())) {
            RateTripActivity rating = ratingPage(server);
            assertEquals(List.of(), StartTest.unhandledAfterADropWhileWaiting(server,
                    () -> rating.findViewById(R.id.rating_bar_image_4).performClick()));
        }
    }

    /**
     * The rating page's Done leaves the trip unrated: the page closes and no rating goes out. The
     * trip is over: back to trip follows the next trip, whose page it brings back.
     */
    @Test
    public void theRatingPagesDoneClosesItUnratedAndBackToTripFollowsTheNextTrip() throws Exception {
        try (BackendStandIn server = new BackendStandIn(account())) {
            RateTripActivity rating = ratingPage(server);
            rating.findViewById(R.id.rate_trip_done_button).performClick();
            await(rating::isFinishing);
            assertTrue(rating.isFinishing());
            assertEquals(0, server.account.orders.get("7").rating);

            server.account.orders.put("9", new DriverAccount.Order("9", "3 Mizran St", 32.8900, 13.1800,
                    "Souq Al Juma", 32.9000, 13.2200, 6.0, 9000));
            // The test's device clock has run ahead of the server's since its ping: the offer gets time enough.
            server.account.offerTimeout = 600_000L;
            server.offer("9");
            DriverInstantOfferActivity offer = Robolectric.buildActivity(DriverInstantOfferActivity.class,
                    awaitStarted(DriverInstantOfferActivity.class)).setup().get();
            offer.findViewById(R.id.offer_action_slider).performClick();
            DriverOnTheWayActivity trip = Robolectric.buildActivity(DriverOnTheWayActivity.class,
                    awaitStarted(DriverOnTheWayActivity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            trip.getOnBackPressedDispatcher().onBackPressed();
            Activity work = DriverApp.from(trip.getApplication()).getActivityNavigator().activityStack.stream()
                    .filter(page -> page instanceof DriverMainActivity && !page.isFinishing()).findFirst().get();
            assertEquals(View.VISIBLE, work.findViewById(R.id.main_back_to_trip_button).getVisibility());
        }
    }

    /** The trip paid in cash: its rating page. */
    private static RateTripActivity ratingPage(BackendStandIn server) throws Exception {
        DriverPaymentActivity payment = paymentPage(server);
        View cash = payment.findViewById(R.id.driver_payment_paid_by_cash_button);
        await(() -> cash.getVisibility() == View.VISIBLE);
        cash.performClick();
        RateTripActivity rating = Robolectric.buildActivity(RateTripActivity.class,
                awaitStarted(RateTripActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return rating;
    }

    /**
     * The payment page's own confirmation of the total, cut by a drop, goes out again with the
     * page's retry: the page then offers cash and terminal, with no fault left to RxJava's handler.
     */
    @Test
    public void thePaymentConfirmationCutByADropIsSentAgain() throws Exception {
        try (BackendStandIn server = new BackendStandIn(account())) {
            DriverOnTheWayActivity trip = slide(slide(tripPage(server), "Slide when arrived"), "Slide to start the trip");
            java.util.List<Throwable> unhandled = StartTest.keepUnhandled();
            java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
            // The server holds its answers from the moment it has taken the finish step.
            Thread holder = new Thread(() -> {
                while (!"REVIEW_SUMMARY".equals(server.account.orders.get("7").status)) Thread.onSpinWait();
                synchronized (server.account) {
                    try {
                        release.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            });
            holder.start();
            try {
                slide(trip, "Slide to finish the trip");
                await(() -> server.received.stream().anyMatch(m -> m instanceof StatusChange && ((StatusChange) m).status == app.api.OrderStatus.PAYMENT));
                StartTest.drop(server);
                release.countDown();
                StartTest.redial(server);
                DriverPaymentActivity payment = Robolectric.buildActivity(DriverPaymentActivity.class,
                        awaitStarted(DriverPaymentActivity.class)).setup().get();
                View cash = payment.findViewById(R.id.driver_payment_paid_by_cash_button);
                await(() -> cash.getVisibility() == View.VISIBLE);
                assertEquals(List.of(), unhandled);
            } finally {
                release.countDown();
                io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(null);
            }
        }
    }

    /**
     * The payment page's own confirmation of the total, refused by the server and again on the
     * page's retry (the order went on without it): the page keeps its Confirm, and no fault is
     * left to RxJava's handler.
     */
    @Test
    public void aPaymentConfirmationTheServerRefusesTwiceLeavesConfirmOn() throws Exception {
        try (BackendStandIn server = new BackendStandIn(account())) {
            DriverOnTheWayActivity trip = slide(slide(tripPage(server), "Slide when arrived"), "Slide to start the trip");
            java.util.List<Throwable> unhandled = StartTest.keepUnhandled();
            // Once the server has taken the finish step, the order leaves the steps it can go on from.
            Thread mover = new Thread(() -> {
                while (!"REVIEW_SUMMARY".equals(server.account.orders.get("7").status)) Thread.onSpinWait();
                synchronized (server.account) {
                    server.account.orders.get("7").status = "CANCELLED";
                }
            });
            mover.start();
            try {
                slide(trip, "Slide to finish the trip");
                DriverPaymentActivity payment = Robolectric.buildActivity(DriverPaymentActivity.class,
                        awaitStarted(DriverPaymentActivity.class)).setup().get();
                await(() -> server.received.stream().filter(m -> m instanceof StatusChange && ((StatusChange) m).status == app.api.OrderStatus.PAYMENT).count() == 2);
                Thread.sleep(500);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(List.of(), unhandled);
                assertEquals(View.VISIBLE, payment.findViewById(R.id.driver_payment_confirm_button).getVisibility());
            } finally {
                io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(null);
            }
        }
    }

    /** The order accepted and driven to its end: the payment page. */
    public static DriverPaymentActivity paymentPage(BackendStandIn server) throws Exception {
        return paymentPageController(server).get();
    }

    private static ActivityController<DriverPaymentActivity> paymentPageController(BackendStandIn server) throws Exception {
        DriverOnTheWayActivity trip = tripPage(server);
        trip = slide(trip, "Slide when arrived");
        trip = slide(trip, "Slide to start the trip");
        slide(trip, "Slide to finish the trip");
        ActivityController<DriverPaymentActivity> payment = Robolectric.buildActivity(DriverPaymentActivity.class,
                awaitStarted(DriverPaymentActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return payment;
    }

    /** The order accepted: the page on the way to its pickup. */
    public static DriverOnTheWayActivity tripPage(BackendStandIn server) throws Exception {
        return tripPageController(server).get();
    }

    /** As tripPage, with the page's controller, to make it again. */
    public static ActivityController<DriverOnTheWayActivity> tripPageController(BackendStandIn server) throws Exception {
        DriverInstantOfferActivity offer = offerPage(server);
        offer.findViewById(R.id.offer_action_slider).performClick();
        ActivityController<DriverOnTheWayActivity> trip = Robolectric.buildActivity(
                DriverOnTheWayActivity.class, awaitStarted(DriverOnTheWayActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return trip;
    }

    /**
     * The driver slides the page's slider, which shows text: the step goes to the server, and the
     * page of the order's next status opens (the next page on the way, if there is one).
     */
    public static DriverOnTheWayActivity slide(DriverOnTheWayActivity trip, String text) throws Exception {
        SlideToActionView slider = trip.findViewById(R.id.driver_on_the_way_swipe_button);
        assertTrue(texts(slider).toString(), texts(slider).contains(text));
        assertTrue(slider.isEnabled());
        slider.performClick();
        await(trip::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(DriverOnTheWayActivity.class.getName())) {
            return trip;
        }
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DriverOnTheWayActivity page = Robolectric.buildActivity(DriverOnTheWayActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void decliningAnOfferClosesThePageAndTheServerKeepsTheRefusal() throws Exception {
        try (BackendStandIn server = new BackendStandIn(account())) {
            DriverInstantOfferActivity page = offerPage(server);

            page.findViewById(R.id.offer_reject).performClick();
            await(() -> server.account.refusals.contains("7") && page.isFinishing());
            assertEquals("REFUSED", server.account.orders.get("7").status);
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void anOfferLeftUnansweredClosesWhenItsTimeRunsOutAndTheServerKeepsTheRefusal() throws Exception {
        DriverAccount account = account();
        account.offerTimeout = 1500L;
        try (BackendStandIn server = new BackendStandIn(account)) {
            ActivityController<DriverInstantOfferActivity> shown = offerPageController(server);
            DriverInstantOfferActivity page = shown.get();
            // The driver leaves the app (Home) while the offer waits: its time runs out in the background.
            shown.pause().stop();

            awaitRunOut(account, page);
        }
    }

    /** Lets the offer's time run out (the page's clock moving with the device's): the page closes, and the server keeps the refusal. */
    private static void awaitRunOut(DriverAccount account, DriverInstantOfferActivity page) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (!(account.refusals.contains("7") && page.isFinishing()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(account.refusals.contains("7"));
        assertTrue(page.isFinishing());
    }

    /** The device's clock ahead of the server's: the offer stays open for its time by the server's clock, then runs out on the page. */
    @Test
    public void anOfferStaysOpenByTheServersClockWhenTheDevicesIsAhead() throws Exception {
        DriverAccount account = account();
        account.clockOffset = -10 * 60000L;
        account.offerTimeout = 5000L;
        try (BackendStandIn server = new BackendStandIn(account)) {
            DriverInstantOfferActivity page = offerPage(server);
            StartTest.settle();
            assertFalse(page.isFinishing());
            assertTrue(account.refusals.isEmpty());
            awaitRunOut(account, page);
        }
    }

    /**
     * A second offer comes while the first one's page is shown: its own page opens with its order,
     * and no fault comes up on the first page's map streams.
     */
    @Test
    public void aSecondOfferWhileTheFirstIsShownOpensItsOwnPage() throws Exception {
        List<Throwable> unhandled = StartTest.keepUnhandled();
        try (BackendStandIn server = new BackendStandIn(account())) {
            server.account.orders.put("8", new DriverAccount.Order("8", "3 Mizran St", 32.8900, 13.1800,
                    "Souq Al Juma", 32.9000, 13.2200, 9.0, 8000));
            offerPage(server);
            server.offer("8");
            DriverInstantOfferActivity second = Robolectric.buildActivity(DriverInstantOfferActivity.class,
                    awaitStarted(DriverInstantOfferActivity.class)).setup().get();
            StartTest.settle();
            assertTrue(texts(second.getWindow().getDecorView()).contains("3 Mizran St Souq Al Juma"));
            assertEquals(List.of(), unhandled);
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** The same order offered again while its page is shown: the new page takes its place, and one answer goes out. */
    @Test
    public void anOrderOfferedAgainTakesThePlaceOfItsPage() throws Exception {
        try (BackendStandIn server = new BackendStandIn(account())) {
            DriverInstantOfferActivity first = offerPage(server);
            server.offer("7");
            DriverInstantOfferActivity second = Robolectric.buildActivity(DriverInstantOfferActivity.class,
                    awaitStarted(DriverInstantOfferActivity.class)).setup().get();
            assertTrue(first.isFinishing());

            second.findViewById(R.id.offer_reject).performClick();
            await(() -> server.account.refusals.contains("7") && second.isFinishing());
            StartTest.settle();
            assertEquals(1, server.received.stream().filter(m -> m instanceof app.api.DeclineOfferRequest).count());
        }
    }

    /** The server cancels order 7 (its dispatcher) and pushes the order's update. */
    public static void cancelOnTheServer(BackendStandIn server) throws Exception {
        server.account.orders.get("7").status = "CANCELLED_BY_DISPATCHER";
        app.api.OrderUpdate update = new app.api.OrderUpdate();
        update.order = new app.model.Destination("7");
        update.status = app.api.OrderStatus.CANCELLED_BY_DISPATCHER;
        server.push(update);
    }

    public static DriverAccount account() {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        account.orders.put("7", new DriverAccount.Order("7", "12 Omar Al Mukhtar St", 32.8872, 13.1913,
                "Tripoli Airport", 32.6635, 13.1590, 12.5, 24300));
        return account;
    }

    /**
     * The app started with the driver's stored token, signed in, on the work screen; the driver
     * goes online with its switch and the server then offers order-7: the offer page shown.
     */
    private static DriverInstantOfferActivity offerPage(BackendStandIn server) throws Exception {
        return offerPageController(server).get();
    }

    private static ActivityController<DriverInstantOfferActivity> offerPageController(BackendStandIn server) throws Exception {
        DriverAccount account = server.account;
        ConfigOverrides.set(Endpoint.SERVERS_SETTING, server.url());
        Application application = RuntimeEnvironment.getApplication();
        DriverApp app = DriverApp.from(application);
        shadowOf((PowerManager) application.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(application.getPackageName(), true);
        Field sessionManager = DriverApp.class.getDeclaredField("sessionManager");
        sessionManager.setAccessible(true);
        ((AuthSessionManager) sessionManager.get(app)).accessToken = new Destination("token-1");

        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        await(() -> !account.signedIn.isEmpty());
        // Granted while the app runs, as a fresh install's driver does when the app asks.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        ((RootController) app.controllerManager().controller(DriverApp.ROOT_CONTROLLER_ID)).showMainPage();
        DriverMainActivity work = Robolectric.buildActivity(DriverMainActivity.class, awaitStarted(DriverMainActivity.class)).setup().get();
        CompoundButton statusSwitch = work.findViewById(R.id.main_status_switch);
        statusSwitch.setPressed(true);
        statusSwitch.performClick();
        statusSwitch.setPressed(false);
        await(() -> app.getOnlineStatus().online && account.status == DriverStatus.ONLINE);

        server.offer("7");
        Intent next = awaitStarted(DriverInstantOfferActivity.class);
        ActivityController<DriverInstantOfferActivity> page = Robolectric.buildActivity(DriverInstantOfferActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    public static Intent awaitStarted(Class<? extends Activity> page) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(page.getName())) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError(page.getSimpleName() + " did not open");
    }

    /** The texts of the shown text views under view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
