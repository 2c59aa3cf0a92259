package preorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;
import static trip.TripTest.texts;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import app.api.PreorderSettings;
import androidx.recyclerview.widget.RecyclerView;
import app.order3.PreorderFragment;
import com.lanviren.taxi.android.presentation.view.AuthActivity;
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.view.DriverAssignedPreorderActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.driver.view.DriverPreorderOfferActivity;
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity;
import express.libya.driver.R;
import java.util.List;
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
import trip.TripTest;
import work.WorkScreenTest;

/**
 * Job 19, scheduled jobs: from the work screen of a driver signed in with a stored token, the
 * scheduled jobs button opens the list of the driver's pre-orders for its presenter; its
 * offers-when-offline switch goes to the server, which keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class ScheduledJobsTest {
    private BackendStandIn server;

    @After
    public void tearDown() throws Exception {
        server.close();
        StartTest.settle();
        ConfigOverrides.clear();
    }

    /** The switch opens as the server holds it (on); the driver turns it off, and the server keeps that. */
    @Test
    public void theOffersWhenOfflineSwitchReachesTheServer() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        account.preordersEnabled = true;
        server = new BackendStandIn(account);
        DriverScheduledJobsActivity page = openScheduledJobs(server);

        CompoundButton toggle = page.findViewById(R.id.scheduled_jobs_offers_when_offline_toggle);
        await(toggle::isChecked);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        await(() -> !account.preordersEnabled && !toggle.isChecked());
        assertFalse(account.preordersEnabled);
        assertTrue(server.received.stream().anyMatch(m -> m instanceof PreorderSettings && !((PreorderSettings) m).enabled));
        assertFalse(toggle.isChecked());

        // A turn the server refuses (it ended the session) leaves the switch as the server holds it;
        // the turn is taken once the answer to the first has come (a turn while one runs sends nothing).
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.List.of(), StartTest.unhandledAfterARefusedTap(server, toggle::performClick,
                () -> server.received.stream().filter(m -> m instanceof PreorderSettings).count() == 2));
        assertFalse(toggle.isChecked());

        // A turn with no reply in time is dropped as one the connection lost is.
        server.on(PreorderSettings.ID, PreorderSettings::new, (connection, request) -> null);
        assertEquals(java.util.List.of(), StartTest.unhandledAfterNoReply(toggle::performClick,
                () -> server.received.stream().filter(m -> m instanceof PreorderSettings).count() == 3));
    }

    /**
     * The scheduled jobs page covered the work screen, which stopped; back on the work screen, it is
     * the page in front again, and its scheduled jobs button opens the page again.
     */
    @Test
    public void theWorkScreenStartedAgainOpensTheScheduledJobsAgain() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        server = new BackendStandIn(account);
        DriverScheduledJobsActivity page = openScheduledJobs(server);
        WorkScreenTest.mainPage.pause().stop();
        page.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(page.isFinishing());
        WorkScreenTest.mainPage.restart().resume();

        WorkScreenTest.mainPage.get().findViewById(R.id.main_scheduled_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(again);
        assertEquals(DriverScheduledJobsActivity.class.getName(), again.getComponent().getClassName());
    }

    /**
     * The server offers a pre-order to the offline driver who takes pre-orders: the filter row
     * counts it under the offers, and the driver taps the offers filter to list it.
     */
    @Test
    public void aPreorderOfferIsListedUnderTheOffersFilter() throws Exception {
        // A device in Libya's zone, as the drivers' are.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Africa/Tripoli"));
        try {
            listPreorderOffer();
        } finally {
            java.util.TimeZone.setDefault(null);
        }
    }

    private void listPreorderOffer() throws Exception {
        DriverAccount account = preorderAccount();
        // A second one three days on: each day gets its own header.
        account.orders.put("8", new DriverAccount.Order("8", "Martyrs' Square", 32.8953, 13.1807,
                "Souq al-Juma", 32.8794, 13.2434, 9.5, 8100));
        account.preorderTimes.put("8", System.currentTimeMillis() + 3 * 86_400_000L);
        server = new BackendStandIn(account);
        DriverScheduledJobsActivity page = openScheduledJobs(server);
        // No job yet: the page shows its placeholder.
        await(() -> page.getPlaceHolder().getVisibility() == View.VISIBLE);
        server.offer("8");
        server.offer("7");
        RecyclerView filters = page.findViewById(R.id.scheduled_jobs_filter_list);
        await(() -> texts(filters).equals(List.of("Orders", "0", "Offers", "2")));
        assertEquals(List.of("Orders", "0", "Offers", "2"), texts(filters));
        // Offered again, the same order keeps one row.
        server.offer("7");
        StartTest.settle();
        assertEquals(List.of("Orders", "0", "Offers", "2"), texts(filters));
        assertFalse(texts(page.findViewById(R.id.scheduled_jobs_list)).contains("12 Omar Al Mukhtar St"));

        filters.getChildAt(1).performClick();
        await(() -> texts(page.findViewById(R.id.scheduled_jobs_list)).contains("12 Omar Al Mukhtar St"));
        RecyclerView jobs = page.findViewById(R.id.scheduled_jobs_list);
        wallet.TopUpTest.layOut(jobs);
        List<String> listed = texts(jobs);
        assertTrue(listed.contains("Tripoli Airport"));
        // The nearer day comes first.
        assertTrue(listed.toString(), listed.indexOf("Tripoli Airport") < listed.indexOf("Martyrs' Square"));
        assertTrue(filters.getChildAt(1).isSelected());
        assertEquals(View.GONE, page.getPlaceHolder().getVisibility());
        // Its time is in the device's zone: it reads in the plain colour, not as another zone's.
        TextView time = page.findViewById(R.id.scheduled_jobs_list).findViewById(R.id.scheduled_jobs_item_time);
        assertNotEquals(app.theme.ThemeColors.defaultFactory.getColors(page).accentNegative.getMaxBytes(), time.getCurrentTextColor());

        // The nearer one's Accept, answered once the tap is done (on the connection's thread):
        // the pre-order moves to the driver's orders.
        List<Throwable> unhandled = StartTest.keepUnhandled();
        try {
            // Refused first (the offer gone on the server): the offer's handler takes it, nothing goes unhandled.
            long expiresAt = account.orders.get("7").offerExpiresAt;
            account.orders.get("7").offerExpiresAt = 0L;
            jobs.findViewById(R.id.scheduled_jobs_item_accept_button).performClick();
            StartTest.settle();
            assertTrue(unhandled.toString(), unhandled.isEmpty());
            account.orders.get("7").offerExpiresAt = expiresAt;
            // The page's dialog made off the main thread would throw, and the page would stop.
            synchronized (account) {
                jobs.findViewById(R.id.scheduled_jobs_item_accept_button).performClick();
            }
            await(() -> texts(filters).equals(List.of("Orders", "1", "Offers", "1")));
            assertEquals("ASSIGNED", account.orders.get("7").status);
            assertTrue(unhandled.toString(), unhandled.isEmpty());
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(null);
        }
    }

    /**
     * Job 14: the driver taps the listed pre-order offer; its page shows the pre-order, and its
     * slider accepts it: the server assigns the order to the driver.
     */
    @Test
    public void aListedPreorderOfferOpensItsPageAndIsAccepted() throws Exception {
        DriverAccount account = preorderAccount();
        server = new BackendStandIn(account);
        DriverScheduledJobsActivity page = openScheduledJobs(server);
        server.offer("7");
        DriverPreorderOfferActivity offer = openListedOffer(page);
        assertTrue(texts(offer.getWindow().getDecorView()).toString(), texts(offer.getWindow().getDecorView()).contains("12 Omar Al Mukhtar St Tripoli Airport"));
        // The pre-order gives no cost per distance: its line stays empty.
        assertEquals(List.of(), texts(offer.findViewById(R.id.cost_per_distance)));
        offer.findViewById(R.id.offer_action_slider).performClick();
        await(() -> "ASSIGNED".equals(account.orders.get("7").status));
        assertEquals("ASSIGNED", account.orders.get("7").status);
    }

    /**
     * Job 14: see later closes the offer's page and keeps the offer listed; opened again, its
     * reject button refuses it: the server keeps the refusal.
     */
    @Test
    public void aPreorderOfferSeenLaterStaysListedAndIsThenRejected() throws Exception {
        DriverAccount account = preorderAccount();
        server = new BackendStandIn(account);
        DriverScheduledJobsActivity page = openScheduledJobs(server);
        StartTest.settle();
        assertNull(dialogOn(page));
        server.offer("7");
        DriverPreorderOfferActivity offer = openListedOffer(page);
        assertNull(dialogOn(page));
        assertTrue(offer.findViewById(R.id.offer_see_later).isEnabled());
        offer.findViewById(R.id.offer_see_later).performClick();
        await(offer::isFinishing);
        assertTrue(offer.isFinishing());
        // The offer's ring stops with its page.
        assertFalse(shadowOf((android.os.Vibrator) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.VIBRATOR_SERVICE)).isVibrating());
        assertTrue(texts(page.findViewById(R.id.scheduled_jobs_list)).contains("12 Omar Al Mukhtar St"));

        DriverPreorderOfferActivity again = openListedOffer(page);
        again.findViewById(R.id.offer_reject).performClick();
        await(() -> account.refusals.contains("7") && again.isFinishing());
        assertEquals("REFUSED", account.orders.get("7").status);
        assertTrue(again.isFinishing());
        RecyclerView filters = page.findViewById(R.id.scheduled_jobs_filter_list);
        await(() -> texts(filters).equals(List.of("Orders", "0", "Offers", "0")));
        assertFalse(texts(page.findViewById(R.id.scheduled_jobs_list)).contains("12 Omar Al Mukhtar St"));
        StartTest.settle();
        assertNull(dialogOn(page));
    }

    /** The dialog the scheduled jobs page was told to show, or null. */
    static Object dialogOn(DriverScheduledJobsActivity page) {
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        PreorderFragment fragment = (PreorderFragment) app.controllerManager().controller(page.getIntent().getIntExtra("controller_id", -1));
        return ((offers.OffersState) ((offers.OffersPresenter) fragment.pageController()).presenter).tripStream.content;
    }

    /**
     * Job 15: the accepted pre-order is listed under the driver's orders; a tap opens its page,
     * which shows the order, and its slider starts it on the server.
     */
    @Test
    public void anAcceptedPreorderOpensTheAssignedPreorderPage() throws Exception {
        DriverAccount account = preorderAccount();
        DriverAssignedPreorderActivity assigned = assignedPreorder(account);
        assertTrue(texts(assigned.getWindow().getDecorView()).toString(), texts(assigned.getWindow().getDecorView()).contains("12 Omar Al Mukhtar St Tripoli Airport"));
        // The order's fare (12.5) is an amount, not a time.
        assertEquals(texts(assigned.getWindow().getDecorView()).toString(), "12.50", ((android.widget.TextView) assigned.findViewById(R.id.offer_additional_info_text)).getText().toString());
        synchronized (account) {
            assigned.findViewById(R.id.offer_action_slider).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // While the start waits, the greyed slider still says what it does.
            assertEquals(List.of("Accept"), texts(assigned.findViewById(R.id.offer_action_slider)));
        }
        await(() -> "STARTED".equals(account.orders.get("7").status));
        assertEquals("STARTED", account.orders.get("7").status);
        // Started, it is the driver's order on its way: its page on the way opens, the assigned page closes.
        DriverOnTheWayActivity trip = Robolectric.buildActivity(DriverOnTheWayActivity.class,
                TripTest.awaitStarted(DriverOnTheWayActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(assigned.isFinishing());
        assertTrue(texts(trip.getWindow().getDecorView()).toString(), texts(trip.getWindow().getDecorView()).contains("12 Omar Al Mukhtar St"));
        // On its way to the pickup, the driver may still cancel it (from where the device says the driver is).
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.88);
        fix.setLongitude(13.19);
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class)).simulateLocation(fix);
        trip.findViewById(R.id.driver_on_the_way_cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        await(trip::isFinishing);
        assertEquals("CANCELLED_BY_DRIVER", account.orders.get("7").status);
    }

    /**
     * A start the connection lost comes back as failed: nothing is raised, and the driver's next
     * slide sends the start again.
     */
    @Test
    public void aPreorderStartCutByADropCanBeSlidAgain() throws Exception {
        DriverAssignedPreorderActivity assigned = assignedPreorder(preorderAccount());
        View slider = assigned.findViewById(R.id.offer_action_slider);
        assertEquals(List.of(), StartTest.unhandledAfterADropWhileWaiting(server, slider::performClick));
        long starts = server.received.stream().filter(m -> m instanceof app.api.StatusChange).count();
        slider.performClick();
        await(() -> server.received.stream().filter(m -> m instanceof app.api.StatusChange).count() > starts);
        assertEquals(starts + 1, server.received.stream().filter(m -> m instanceof app.api.StatusChange).count());
    }

    /**
     * A driver takes pre-order 7 and signs out (the status page's LOGOUT); the next driver who signs in
     * on the device, to whom the server gave none, is listed none of them.
     */
    @Test
    public void theNextDriverSignedInAfterALogoutIsListedNoneOfThePreorders() throws Exception {
        DriverAccount account = preorderAccount();
        preorderTaken(account).finish();
        SignInStatusActivity status = WorkScreenTest.logOutOnceTheTokenIsRefused(server);
        account.orders.clear();
        account.preorderTimes.clear();
        status.findViewById(R.id.sign_in_status_primary_button).performClick();
        AuthActivity signIn = Robolectric.buildActivity(AuthActivity.class, TripTest.awaitStarted(AuthActivity.class)).setup().get();
        signin.SignInTest.pickCountryCode(signIn, "218");
        ((EditText) signIn.findViewById(R.id.edit_phone_text_field)).setText("910000001");
        shadowOf(Looper.getMainLooper()).idle();
        signIn.findViewById(R.id.auth_request_code_button).performClick();
        IdentityCodeActivity codePage = Robolectric.buildActivity(IdentityCodeActivity.class, TripTest.awaitStarted(IdentityCodeActivity.class)).setup().get();
        await(() -> account.codes.containsKey(account.phone));
        ((EditText) codePage.findViewById(R.id.sms_code_edit)).setText(account.codes.get(account.phone));

        DriverMainActivity workScreen = Robolectric.buildActivity(DriverMainActivity.class, TripTest.awaitStarted(DriverMainActivity.class)).setup().get();
        workScreen.findViewById(R.id.main_scheduled_container).performClick();
        DriverScheduledJobsActivity next = Robolectric.buildActivity(DriverScheduledJobsActivity.class, TripTest.awaitStarted(DriverScheduledJobsActivity.class)).setup().get();
        await(() -> texts(next.findViewById(R.id.scheduled_jobs_filter_list)).equals(List.of("Orders", "0", "Offers", "0")));
    }

    /** Order 7 offered, taken from the list, then tapped under the driver's orders: its page opens. */
    private DriverAssignedPreorderActivity assignedPreorder(DriverAccount account) throws Exception {
        DriverScheduledJobsActivity page = preorderTaken(account);
        ((RecyclerView) page.findViewById(R.id.scheduled_jobs_filter_list)).getChildAt(0).performClick();
        tapJob(page);
        DriverAssignedPreorderActivity assigned = Robolectric.buildActivity(DriverAssignedPreorderActivity.class,
                TripTest.awaitStarted(DriverAssignedPreorderActivity.class)).setup().get();
        await(() -> texts(assigned.getWindow().getDecorView()).contains("12 Omar Al Mukhtar St Tripoli Airport"));
        return assigned;
    }

    /** Order 7 offered and taken from the list: the scheduled jobs page lists it under the driver's orders. */
    private DriverScheduledJobsActivity preorderTaken(DriverAccount account) throws Exception {
        server = new BackendStandIn(account);
        DriverScheduledJobsActivity page = openScheduledJobs(server);
        server.offer("7");
        openListedOffer(page).findViewById(R.id.offer_action_slider).performClick();
        await(() -> texts(page.findViewById(R.id.scheduled_jobs_filter_list)).equals(List.of("Orders", "1", "Offers", "0")));
        return page;
    }

    /** The offers filter, then a tap on the listed offer: its page opens for its presenter. */
    public static DriverPreorderOfferActivity openListedOffer(DriverScheduledJobsActivity page) throws Exception {
        RecyclerView filters = page.findViewById(R.id.scheduled_jobs_filter_list);
        await(() -> texts(filters).contains("1"));
        filters.getChildAt(1).performClick();
        tapJob(page);
        DriverPreorderOfferActivity offer = Robolectric.buildActivity(DriverPreorderOfferActivity.class,
                TripTest.awaitStarted(DriverPreorderOfferActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> texts(offer.getWindow().getDecorView()).contains("12 Omar Al Mukhtar St Tripoli Airport"));
        return offer;
    }

    /** Taps the listed job of order 7, once it is listed. */
    public static void tapJob(DriverScheduledJobsActivity page) throws Exception {
        RecyclerView jobs = page.findViewById(R.id.scheduled_jobs_list);
        await(() -> texts(jobs).contains("12 Omar Al Mukhtar St"));
        for (int i = 0; i < jobs.getChildCount(); i++) {
            if (texts(jobs.getChildAt(i)).contains("12 Omar Al Mukhtar St")) {
                jobs.getChildAt(i).performClick();
            }
        }
    }

    /** An account with order 7 as a pre-order for tomorrow, whose driver takes pre-orders while offline. */
    public static DriverAccount preorderAccount() {
        DriverAccount account = TripTest.account();
        account.preorderTimes.put("7", System.currentTimeMillis() + 86_400_000L);
        account.preordersEnabled = true;
        return account;
    }

    /** The work screen's scheduled jobs button: the page opens for its presenter. */
    public static DriverScheduledJobsActivity openScheduledJobs(BackendStandIn server) throws Exception {
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        DriverMainActivity mainPage = WorkScreenTest.openWorkScreen(server);
        mainPage.findViewById(R.id.main_scheduled_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent scheduled = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(scheduled);
        assertEquals(DriverScheduledJobsActivity.class.getName(), scheduled.getComponent().getClassName());
        assertTrue(app.controllerManager().controller(scheduled.getIntExtra("controller_id", -1)) instanceof PreorderFragment);
        DriverScheduledJobsActivity page = Robolectric.buildActivity(DriverScheduledJobsActivity.class, scheduled).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }
}
