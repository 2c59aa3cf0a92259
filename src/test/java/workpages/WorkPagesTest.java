package workpages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lanviren.taxi.driver.view.DriverAssignedPreorderActivity;
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity;
import com.lanviren.taxi.driver.view.DriverTurnOnLocationServicesActivity;
import preorder.ScheduledJobsTest;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import app.api.DriverSettings;
import androidx.compose.ui.platform.ComposeView;
import com.lanviren.taxi.driver.view.DriverDriveMeHomeActivity;
import app.api.DriverStatus;
import com.lanviren.taxi.driver.view.DriverBackgroundRestrictionsActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;
import com.lanviren.taxi.driver.view.DriverWorkingRadiusActivity;
import express.libya.driver.R;
import org.junit.After;
import protocol.PingMessage;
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
 * Jobs 22-32, the work screen's pages, opened the way the work screen opens them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class WorkPagesTest {

    @After
    public void tearDown() throws Exception {
        StartTest.settle();
        ConfigOverrides.clear();
    }

    /**
     * Job 22: the map's radius button opens the working radius at the driver's radius; a tap on
     * the minus steps it down, and save gives the server the new radius, which it keeps.
     */
    @Test
    public void theRadiusButtonOpensTheWorkingRadiusWhoseSaveKeepsTheNewRadiusOnTheServer() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        try (BackendStandIn server = new BackendStandIn(account)) {
            DriverMainActivity main = WorkScreenTest.openWorkScreen(server);
            main.findViewById(R.id.main_working_radius_button).performClick();
            DriverWorkingRadiusActivity page = Robolectric.buildActivity(DriverWorkingRadiusActivity.class,
                    TripTest.awaitStarted(DriverWorkingRadiusActivity.class)).setup().get();
            TextView radius = page.findViewById(R.id.working_radius_text);
            await(() -> "50".equals(radius.getText().toString()));
            assertEquals("50", radius.getText().toString());
            // At the widest radius only the minus shows.
            assertEquals(View.GONE, page.findViewById(R.id.working_radius_plus_button).getVisibility());

            tap(page.findViewById(R.id.working_radius_minus_button));
            await(() -> "49".equals(radius.getText().toString()));
            assertEquals("49", radius.getText().toString());
            // Below the widest radius the plus shows again.
            assertEquals(View.VISIBLE, page.findViewById(R.id.working_radius_plus_button).getVisibility());
            page.findViewById(R.id.working_radius_save_button).performClick();
            // The app takes the server's answer as its settings (on the main thread, after the server kept it).
            app.settings.SettingsStore settings = (app.settings.SettingsStore) ((app.payment4.DependencyHolder)
                    new app.dispatch2.CoreServiceFactory(null, 24).get()).adapter.secondary;
            await(() -> Long.valueOf(49).equals(settings.currentRadius()));
            assertEquals(Integer.valueOf(49), account.radius);
            assertTrue(server.received.stream().anyMatch(m -> m instanceof DriverSettings && Integer.valueOf(49).equals(((DriverSettings) m).radius)));
            // The app keeps the radius the server answered with: the page opens at it again.
            main.findViewById(R.id.main_working_radius_button).performClick();
            DriverWorkingRadiusActivity again = Robolectric.buildActivity(DriverWorkingRadiusActivity.class,
                    TripTest.awaitStarted(DriverWorkingRadiusActivity.class)).setup().get();
            TextView kept = again.findViewById(R.id.working_radius_text);
            await(() -> "49".equals(kept.getText().toString()));
            assertEquals("49", kept.getText().toString());
        }
    }

    /** A save the connection lost is dropped quietly (it went to RxJava's handler, which ends the app). */
    @Test
    public void aRadiusSaveCutByADropIsDroppedQuietly() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        try (BackendStandIn server = new BackendStandIn(account)) {
            WorkScreenTest.openWorkScreen(server).findViewById(R.id.main_working_radius_button).performClick();
            DriverWorkingRadiusActivity page = Robolectric.buildActivity(DriverWorkingRadiusActivity.class,
                    TripTest.awaitStarted(DriverWorkingRadiusActivity.class)).setup().get();
            TextView radius = page.findViewById(R.id.working_radius_text);
            await(() -> "50".equals(radius.getText().toString()));
            tap(page.findViewById(R.id.working_radius_minus_button));
            await(() -> "49".equals(radius.getText().toString()));
            assertEquals(java.util.List.of(), StartTest.unhandledAfterADropWhileWaiting(server,
                    () -> page.findViewById(R.id.working_radius_save_button).performClick()));
        }
    }

    /**
     * Job 24: the work screen's drive-me-home button opens its page, which shows the server's
     * drive-me-home state; the page's switch turns it on, to the driver's home address.
     */
    @Test
    public void theDriveMeHomeButtonOpensItsPageWhoseSwitchTurnsItOnOnTheServer() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        account.homeAddresses.add("12 Palm Street");
        try (BackendStandIn server = new BackendStandIn(account)) {
            DriverMainActivity main = WorkScreenTest.openWorkScreen(server);
            main.findViewById(R.id.main_drive_me_home_button).performClick();
            DriverDriveMeHomeActivity page = Robolectric.buildActivity(DriverDriveMeHomeActivity.class,
                    TripTest.awaitStarted(DriverDriveMeHomeActivity.class)).setup().get();
            ComposeView content = page.findViewById(R.id.compose_view);
            await(() -> ComposeNodes.texts(content).contains("Drive me home"));
            assertTrue(ComposeNodes.texts(content).contains("Only orders towards home"));
            ComposeNodes.tap(content, "Only orders towards home");
            await(() -> ComposeNodes.texts(content).contains("12 Palm Street"));
            assertTrue(account.driveHomeOn);
            assertEquals("12 Palm Street", account.homeAddress);
            assertTrue(ComposeNodes.texts(content).contains("0 of 2 rides home used today"));

            // A turn the server refuses (it ended the session) goes to the page as a failed answer; drive me home stays on.
            assertEquals(java.util.List.of(), StartTest.unhandledAfterARefusedTap(server,
                    () -> ComposeNodes.tap(content, "Only orders towards home"),
                    () -> server.received.stream().filter(m -> m instanceof app.api.ApiRequest).count() == 3));
            assertTrue(account.driveHomeOn);
            // So does one cut by a drop.
            assertEquals(java.util.List.of(), StartTest.unhandledAfterADropWhileWaiting(server,
                    () -> ComposeNodes.tap(content, "Only orders towards home")));
        }
    }

    /**
     * Job 25: the server's clock (as its ping tells it) is two hours off the device's: once the
     * driver is signed in, the work screen opens the time page, which shows what is wrong; when the
     * clocks agree again the driver's "verify again" syncs anew and the page closes.
     */
    @Test
    public void aDeviceClockOffTheServersOpensTheTimePageWhichClosesOnceTheyAgree() throws Exception {
        DriverAccount account = accountWithAClockOff();
        try (BackendStandIn server = new BackendStandIn(account)) {
            WorkScreenTest.openWorkScreen(server);
            DriverSyncTimeActivity page = Robolectric.buildActivity(DriverSyncTimeActivity.class,
                    TripTest.awaitStarted(DriverSyncTimeActivity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The server's time and the device's, as the page shows them.
            java.util.List<String> texts = TripTest.texts(page.findViewById(R.id.layout_holder));
            assertEquals("Your device's time zone is wrong. Turn on the automatic time zone.", texts.get(0));
            // (the correct time is the server's, the device's own is shown as wrong; a minute may have passed)
            long serverNow = System.currentTimeMillis() + account.clockOffset;
            assertTrue(texts.toString(), texts.get(1).equals("Correct time: " + hhmm(serverNow))
                    || texts.get(1).equals("Correct time: " + hhmm(serverNow - 60000)));
            assertTrue(texts.toString(), texts.get(2).equals("Device time: " + hhmm(serverNow - account.clockOffset))
                    || texts.get(2).equals("Device time: " + hhmm(serverNow - account.clockOffset - 60000)));
            assertTrue(server.received.stream().anyMatch(m -> m instanceof PingMessage));
            // One tap on "Open settings" opens the device's date settings once.
            StartTest.startedPages();
            page.findViewById(R.id.sync_time_button_settings).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(java.util.List.of("android.settings.DATE_SETTINGS"),
                    StartTest.startedPages().stream().map(Intent::getAction).collect(java.util.stream.Collectors.toList()));

            app.order3.TimeZoneScreen screen = (app.order3.TimeZoneScreen) com.lanviren.taxi.driver.DriverApp.from(page)
                    .controllerManager().controller(page.getIntent().getIntExtra("controller_id", -1));
            account.clockOffset = 0;
            page.findViewById(R.id.sync_time_button_verify_again).performClick();
            await(page::isFinishing);
            assertTrue(page.isFinishing());
            // Its clock stops ticking with it.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(screen.zoneHelper.running);
        }
    }

    /**
     * The work screen checks the clock as it shows and again each time the clock is synced: a sync
     * that ends before the time page has come up opens no second one over it.
     */
    @Test
    public void aClockSyncedBeforeTheTimePageComesUpOpensNoSecondOne() throws Exception {
        try (BackendStandIn server = new BackendStandIn(accountWithAClockOff())) {
            WorkScreenTest.openWorkScreen(server);
            TripTest.awaitStarted(DriverSyncTimeActivity.class);
            StartTest.reconnect(server);
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, StartTest.startedPages().stream()
                    .filter(page -> DriverSyncTimeActivity.class.getName().equals(page.getComponent().getClassName())).count());
        }
    }

    /**
     * The work screen swiped away while the service keeps the app, then opened again: the old
     * screen's presenter is gone with it, so a reconnect with the clock still off opens one time page.
     */
    @Test
    public void aWorkScreenOpenedAgainChecksTheClockOnceOnAReconnect() throws Exception {
        DriverAccount account = accountWithAClockOff();
        try (BackendStandIn server = new BackendStandIn(account)) {
            WorkScreenTest.openWorkScreen(server);
            // The time page came up; the driver swipes the app away with it.
            Robolectric.buildActivity(DriverSyncTimeActivity.class, TripTest.awaitStarted(DriverSyncTimeActivity.class)).setup().pause().stop().destroy();
            WorkScreenTest.mainPage.pause().stop().destroy();
            Robolectric.buildActivity(com.lanviren.taxi.driver.DriverLauncherActivity.class).setup();
            Robolectric.buildActivity(DriverMainActivity.class, TripTest.awaitStarted(DriverMainActivity.class)).setup();
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
            StartTest.startedPages();

            StartTest.reconnect(server);
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, StartTest.startedPages().stream()
                    .filter(page -> DriverSyncTimeActivity.class.getName().equals(page.getComponent().getClassName())).count());
        }
    }

    /**
     * Job 27: going online while the system optimises the app's battery use (and no restriction's
     * screen is left to open) opens the background restrictions page; "skip forever" keeps the
     * driver's choice, closes the page, and the switch goes on: the driver is online on the server.
     */
    @Test
    public void goingOnlineWhileRestrictedOpensTheRestrictionsPageWhoseSkipForeverLetsTheDriverOnline() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        try (BackendStandIn server = new BackendStandIn(account)) {
            DriverMainActivity main = WorkScreenTest.openWorkScreen(server);
            Application application = RuntimeEnvironment.getApplication();
            shadowOf((PowerManager) application.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(application.getPackageName(), false);
            CompoundButton statusSwitch = main.findViewById(R.id.main_status_switch);
            statusSwitch.setPressed(true);
            statusSwitch.performClick();
            statusSwitch.setPressed(false);
            DriverBackgroundRestrictionsActivity page = Robolectric.buildActivity(DriverBackgroundRestrictionsActivity.class,
                    TripTest.awaitStarted(DriverBackgroundRestrictionsActivity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            TextView title = page.findViewById(R.id.restrictions_summary);
            await(() -> "Background restrictions".equals(title.getText().toString()));
            assertEquals(TripTest.texts(page.findViewById(R.id.layout_holder)).toString(), "Background restrictions", title.getText().toString());
            assertEquals(DriverStatus.OFFLINE, account.status);
            assertEquals("Don't ask again", ((TextView) page.findViewById(R.id.button_skip_forevermore)).getText().toString());

            page.findViewById(R.id.button_skip_forevermore).performClick();
            await(() -> account.status == DriverStatus.ONLINE);
            assertEquals(DriverStatus.ONLINE, account.status);
            assertTrue(page.isFinishing());
            assertEquals("true", application.getSharedPreferences("BACKGROUND_RESTRICTIONS_PREFS_NAME", Context.MODE_PRIVATE)
                    .getString("pref_restrictions_request_denied", null));
        }
    }

    /**
     * Job 26: location goes off while the driver's assigned pre-order is open: its page asks for
     * the missing location feature and the turn-on-location page opens, whose button opens the
     * device's location settings.
     */
    @Test
    public void locationTurnedOffOnAnOrdersPageOpensTheTurnOnLocationPageWhoseButtonOpensTheSettings() throws Exception {
        try (BackendStandIn server = new BackendStandIn(ScheduledJobsTest.preorderAccount())) {
            openAssignedPreorder(server);

            Application application = RuntimeEnvironment.getApplication();
            LocationManager locations = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
            // Android 7 to 10 tell the app's GPS listener of the provider turned off through a method that has no body there.
            for (android.location.LocationListener listener : shadowOf(locations).getRequestLocationUpdateListeners()) {
                assertTrue(listener.getClass().getMethod("onProviderDisabled", String.class).getDeclaringClass() != android.location.LocationListener.class);
            }
            // The device tells of each source turned off; one page opens.
            for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                shadowOf(locations).setProviderEnabled(provider, false);
                application.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
            }
            shadowOf(Looper.getMainLooper()).idle();
            java.util.List<Intent> started = StartTest.startedPages();
            assertEquals(started.toString(), 1, started.size());
            DriverTurnOnLocationServicesActivity page = Robolectric.buildActivity(DriverTurnOnLocationServicesActivity.class,
                    started.get(0)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Location access", ((TextView) page.findViewById(R.id.turn_on_page_title)).getText().toString());
            page.findViewById(R.id.turn_on_page_positive_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent settings = shadowOf(application).getNextStartedActivity();
            assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.getAction());
        }
    }

    /**
     * Job 26 with the location permission refused: the order's page tells why it needs it, and the
     * driver's OK asks the system for the location, fine and coarse, and nothing else.
     */
    @Test
    public void locationRefusedOnAnOrdersPageIsToldAndItsOkAsksForTheLocation() throws Exception {
        try (BackendStandIn server = new BackendStandIn(ScheduledJobsTest.preorderAccount())) {
            DriverAssignedPreorderActivity page = openAssignedPreorder(server);
            Application application = RuntimeEnvironment.getApplication();
            shadowOf(application).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
            application.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
            shadowOf(Looper.getMainLooper()).idle();

            android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("The app uses your location"));
            dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(java.util.List.of(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION),
                    java.util.List.of(shadowOf(page).getLastRequestedPermission().requestedPermissions));
        }
    }

    /** The driver's assigned pre-order, taken from the scheduled jobs, opened from its row. */
    private static DriverAssignedPreorderActivity openAssignedPreorder(BackendStandIn server) throws Exception {
        DriverScheduledJobsActivity jobs = ScheduledJobsTest.openScheduledJobs(server);
        server.offer("7");
        ScheduledJobsTest.openListedOffer(jobs).findViewById(R.id.offer_action_slider).performClick();
        RecyclerView filters = jobs.findViewById(R.id.scheduled_jobs_filter_list);
        await(() -> TripTest.texts(filters).equals(java.util.List.of("Orders", "1", "Offers", "0")));
        filters.getChildAt(0).performClick();
        ScheduledJobsTest.tapJob(jobs);
        DriverAssignedPreorderActivity page = Robolectric.buildActivity(DriverAssignedPreorderActivity.class,
                TripTest.awaitStarted(DriverAssignedPreorderActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static String hhmm(long time) {
        return new java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(new java.util.Date(time));
    }

    /** A driver's short tap: pressed and released at once. */
    private static void tap(View button) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A signed-in driver whose device clock is two hours off the server's. */
    private static DriverAccount accountWithAClockOff() {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        account.clockOffset = 2 * 3600000L;
        return account;
    }
}
