package work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import app.api.DriverStatus;
import app.api.SetStatusRequest;
import app.api.StatisticsRequest;
import app.chat.CardsPresenter;
import app.storage.TokenStore;
import com.lanviren.taxi.android.presentation.view.NotificationsActivity;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.DriverLauncherActivity;
import com.lanviren.taxi.driver.platform.plugin.service.ForegroundNotificationService;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import endpoints.Endpoint;
import express.libya.driver.R;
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

/**
 * Jobs 12 and 2, the work screen: opened for a signed-in driver, it shows the stand-in's totals
 * of the day; its switch takes the driver online on the stand-in and starts the foreground
 * service, and back offline, which stops it; a side-menu item opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class WorkScreenTest {

    @After
    public void tearDown() throws Exception {
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void theSwitchTakesTheDriverOnlineWithTheServiceAndTheMenuOpensItsPages() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        account.trips = 3;
        account.earnings = 4550;
        try (BackendStandIn server = new BackendStandIn(account)) {
            Application application = RuntimeEnvironment.getApplication();
            DriverApp app = DriverApp.from(application);
            DriverMainActivity page = openWorkScreen(server);
            await(() -> server.received.stream().anyMatch(m -> m instanceof StatisticsRequest));
            await(() -> !text(page, R.id.main_total_earned).isEmpty());
            assertTrue(text(page, R.id.main_total_earned), text(page, R.id.main_total_earned).contains("4.550"));
            assertTrue(text(page, R.id.main_total_rides), text(page, R.id.main_total_rides).contains("3"));
            // The map's my-location button takes a tap (it threw: the map is no page with a top bar).
            page.findViewById(R.id.main_my_location).performClick();
            // The menu button shows; no suspension, update or trip is known, so their panels stay hidden.
            assertNotNull(((android.widget.ImageView) page.findViewById(R.id.main_menu_button)).getDrawable());
            assertEquals(View.GONE, page.findViewById(R.id.main_cooldown_container).getVisibility());
            assertFalse(page.findViewById(R.id.main_update_banner).isShown());
            assertFalse(page.findViewById(R.id.main_back_to_trip_button).isShown());
            // The remote config offers no drivers or heatmap layer: their map buttons are hidden.
            assertFalse(page.findViewById(R.id.main_show_drivers_button).isShown());
            assertFalse(page.findViewById(R.id.main_show_heatmap_button).isShown());
            CompoundButton statusSwitch = page.findViewById(R.id.main_status_switch);
            assertFalse(statusSwitch.isChecked());

            synchronized (account) {
                // The stand-in holds its answer: while the change runs the switch takes no tap.
                touch(statusSwitch);
                assertFalse(statusSwitch.isEnabled());
                // Nor does a label beside it.
                page.findViewById(R.id.main_status_offline_label).performClick();
            }
            await(() -> account.status == DriverStatus.ONLINE);
            assertEquals(DriverStatus.ONLINE, account.status);
            await(() -> app.getOnlineStatus().online && statusSwitch.isEnabled());
            assertTrue(statusSwitch.isChecked());
            Intent service = shadowOf(application).getNextStartedService();
            assertNotNull(service);
            assertEquals(ForegroundNotificationService.class.getName(), service.getComponent().getClassName());
            Notification shown = foregroundNotification(service);
            assertEquals("Online", shadowOf(shown).getContentText().toString());
            assertNotNull(((NotificationManager) application.getSystemService(NotificationManager.class)).getNotificationChannel(shown.getChannelId()));

            // The "Offline" label beside the switch turns it off.
            page.findViewById(R.id.main_status_offline_label).performClick();
            await(() -> account.status == DriverStatus.OFFLINE);
            assertEquals(DriverStatus.OFFLINE, account.status);
            await(() -> !app.getOnlineStatus().online);
            assertFalse(statusSwitch.isChecked());
            Intent stopped = shadowOf(application).getNextStoppedService();
            assertNotNull(stopped);
            assertEquals(ForegroundNotificationService.class.getName(), stopped.getComponent().getClassName());

            // The menu button opens the drawer; the driver taps the notifications row.
            tapMenuRow(page, "Notifications");
            Intent notifications = nextActivity();
            assertEquals(NotificationsActivity.class.getName(), notifications.getComponent().getClassName());
            int id = notifications.getIntExtra("controller_id", -1);
            assertTrue(app.controllerManager().controller(id) instanceof CardsPresenter);
        }
    }

    /** Job 2: the driver online closes the app's pages; the notification's tap brings the work screen back. */
    @Test
    public void theOnlineNotificationOpensTheWorkScreenAgain() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        try (BackendStandIn server = new BackendStandIn(account)) {
            touch(openWorkScreen(server).findViewById(R.id.main_status_switch));
            await(() -> DriverApp.from(RuntimeEnvironment.getApplication()).getOnlineStatus().online);
            Notification shown = foregroundNotification(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
            mainPage.pause().stop().destroy();

            Robolectric.buildActivity(DriverLauncherActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup();
            assertNotNull(trip.TripTest.awaitStarted(DriverMainActivity.class));
        }
    }

    /** The system restarts the sticky service in a new process, which starts offline: it stops. */
    @Test
    public void theServiceRestartedByTheSystemStopsWhileOffline() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        try (BackendStandIn server = new BackendStandIn(account)) {
            ForegroundNotificationService restarted = Robolectric.buildService(ForegroundNotificationService.class).create().get();
            restarted.onStartCommand(null, Service.START_FLAG_RETRY, 1);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shadowOf(restarted).isStoppedBySelf());
        }
    }

    /** The notification the started service shows while it runs in the foreground. */
    private static Notification foregroundNotification(Intent service) {
        ForegroundNotificationService running = Robolectric.buildService(ForegroundNotificationService.class, service).create().startCommand(0, 1).get();
        return shadowOf(running).getLastForegroundNotification();
    }

    /**
     * Location not allowed: the tap goes no further, and the service (a location one, which Android 14
     * refuses then) does not start. Notifications not allowed: the tap asks the driver for them;
     * allowed, the next tap goes online.
     */
    @Test
    public void goingOnlineWithTheLocationOrNotificationsNotAllowed() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        try (BackendStandIn server = new BackendStandIn(account)) {
            DriverMainActivity page = openWorkScreen(server);
            shadowOf(page.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.POST_NOTIFICATIONS);
            CompoundButton statusSwitch = page.findViewById(R.id.main_status_switch);

            touch(statusSwitch);
            await(() -> statusSwitch.isEnabled() && !statusSwitch.isChecked());
            assertNull(shadowOf(page.getApplication()).peekNextStartedService());
            shadowOf(page.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

            touch(statusSwitch);
            await(() -> shadowOf(page).getLastRequestedPermission() != null);
            assertEquals(java.util.List.of(Manifest.permission.POST_NOTIFICATIONS), java.util.List.of(shadowOf(page).getLastRequestedPermission().requestedPermissions));
            assertEquals(DriverStatus.OFFLINE, account.status);
            shadowOf(page.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            await(() -> !statusSwitch.isChecked());
            touch(statusSwitch);
            await(() -> account.status == DriverStatus.ONLINE);
        }
    }

    @Test
    public void aChangeTheServerRefusesPutsTheSwitchBackAndStopsTheService() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        try (BackendStandIn server = new BackendStandIn(account)) {
            Application application = RuntimeEnvironment.getApplication();
            DriverApp app = DriverApp.from(application);
            DriverMainActivity page = openWorkScreen(server);
            CompoundButton statusSwitch = page.findViewById(R.id.main_status_switch);
            // The server ended the driver's session: it refuses the change.
            account.signedIn.clear();

            touch(statusSwitch);
            await(() -> server.received.stream().anyMatch(m -> m instanceof SetStatusRequest));
            await(() -> shadowOf(application).peekNextStartedService() != null && !statusSwitch.isChecked());

            assertEquals(DriverStatus.OFFLINE, account.status);
            assertFalse(statusSwitch.isChecked());
            assertFalse(app.getOnlineStatus().online);
            Intent stopped = shadowOf(application).getNextStoppedService();
            assertNotNull(stopped);
            assertEquals(ForegroundNotificationService.class.getName(), stopped.getComponent().getClassName());
        }
    }

    /** The day's totals the connection lost are dropped quietly (they went to RxJava's handler, which ends the app). */
    @Test
    public void theTotalsCutByADropAreDroppedQuietly() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        try (BackendStandIn server = new BackendStandIn(account)) {
            Intent main = workScreenStarted(server);
            assertEquals(java.util.List.of(), StartTest.unhandledAfterADropWhileWaiting(server,
                    () -> Robolectric.buildActivity(DriverMainActivity.class, main).setup()));
        }
    }

    /**
     * A connection lost on the work screen: 5 s on, its "No connection" bar, kept on the page made
     * again; its Retry shows "Reconnecting…" and signs in again; then the bar goes.
     */
    @Test
    public void aLostConnectionShowsTheNoConnectionBarWhoseRetryReconnects() throws Exception {
        try (BackendStandIn server = new BackendStandIn(trip.TripTest.account())) {
            openWorkScreen(server);
            long signIns = server.received.stream().filter(m -> m instanceof app.api.SignInRequest).count();
            StartTest.drop(server);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            assertFalse(mainPage.get().findViewById(R.id.main_status_switch).isEnabled());
            DriverMainActivity page = mainPage.recreate().get();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertEquals("No connection", ((TextView) page.findViewById(R.id.no_internet_text)).getText().toString());
            TextView retry = page.findViewById(R.id.no_internet_action);
            assertEquals("Retry", retry.getText().toString());
            retry.performClick();
            assertEquals("Reconnecting…", DriverApp.from(page).getActivityNavigator().currentMessage.title);
            await(() -> server.received.stream().filter(m -> m instanceof app.api.SignInRequest).count() > signIns);
            await(() -> page.findViewById(R.id.no_internet_text) == null);
            await(() -> page.findViewById(R.id.main_status_switch).isEnabled());
        }
    }

    /**
     * Drawn edge to edge, the work screen keeps its toolbar below the status bar and its totals on
     * the screen, its sections' buttons within a scroll; its "No connection" bar runs behind the
     * navigation bar, its words above the keyboard.
     */
    @Test
    public void theWorkScreenKeepsItsBarsClearOfTheSystemBars() throws Exception {
        try (BackendStandIn server = new BackendStandIn(trip.TripTest.account())) {
            DriverMainActivity page = openWorkScreen(server);
            assertTrue(StartTest.spanBetweenBars(page, page.findViewById(R.id.main_toolbar_button))[0] >= 63);
            // The day's totals lie on the screen, below the map's buttons.
            assertTrue(StartTest.spanBetweenBars(page, page.findViewById(R.id.driver_main_sections_container))[1] <= 1920);
            // On a phone's screen the map's buttons stay on it, and the sections scroll to their last button.
            View decor = page.getWindow().getDecorView(), jobs = page.findViewById(R.id.main_scheduled_container);
            decor.measure(View.MeasureSpec.makeMeasureSpec(411, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(891, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 411, 891);
            jobs.requestRectangleOnScreen(new android.graphics.Rect(0, 0, jobs.getWidth(), jobs.getHeight()), true);
            int[] at = new int[2], location = new int[2];
            jobs.getLocationInWindow(at);
            page.findViewById(R.id.main_my_location).getLocationInWindow(location);
            assertTrue(at[1] >= 0 && at[1] + jobs.getHeight() <= 891 && location[1] + 48 <= 891);
            StartTest.drop(server);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            View words = page.findViewById(R.id.no_internet_text);
            assertTrue(StartTest.spanBetweenBars(page, (View) words.getParent().getParent())[1] > 1920 - 48);
            assertTrue(StartTest.spanBetweenBars(page, words)[1] <= 1920 - 700);
        }
    }

    /** The connection lost with the device's network: no bar until the network is back, then 5 s on. */
    @Test
    public void whileTheDeviceIsOfflineTheBarWaitsForTheNetwork() throws Exception {
        try (BackendStandIn server = new BackendStandIn(trip.TripTest.account())) {
            DriverMainActivity page = openWorkScreen(server);
            android.net.ConnectivityManager manager = page.getSystemService(android.net.ConnectivityManager.class);
            java.util.Set<android.net.ConnectivityManager.NetworkCallback> callbacks = shadowOf(manager).getNetworkCallbacks();
            callbacks.forEach(callback -> callback.onLost(manager.getActiveNetwork()));
            StartTest.drop(server);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
            assertNull(page.findViewById(R.id.no_internet_text));
            callbacks.forEach(callback -> callback.onAvailable(manager.getActiveNetwork()));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            assertEquals("No connection", ((TextView) page.findViewById(R.id.no_internet_text)).getText().toString());
        }
    }

    /**
     * Starts the app with the stand-in as its server and the driver's token stored: the app signs
     * in with it and opens the work screen.
     */
    public static DriverMainActivity openWorkScreen(BackendStandIn server) throws Exception {
        mainPage = Robolectric.buildActivity(DriverMainActivity.class, workScreenStarted(server)).setup();
        return mainPage.get();
    }

    /**
     * The server no longer honours the driver's token: the app, its pages closed and started again,
     * shows the status page's error, whose LOGOUT signs the driver out. The status page, asking to sign in.
     */
    public static SignInStatusActivity logOutOnceTheTokenIsRefused(BackendStandIn server) throws Exception {
        mainPage.pause().stop().destroy();
        server.account.accessTokens.clear();
        server.account.signedIn.clear();
        StartTest.drop(server);
        DriverApp.from(RuntimeEnvironment.getApplication()).connectionDialog.reconnector.reconnect();
        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        SignInStatusActivity status = Robolectric.buildActivity(SignInStatusActivity.class,
                trip.TripTest.awaitStarted(SignInStatusActivity.class)).setup().get();
        TextView title = status.findViewById(R.id.sign_in_status_title);
        await(() -> "Error".equals(title.getText().toString()));
        status.findViewById(R.id.sign_in_status_secondary_button).performClick();
        await(() -> "Sign in required".equals(title.getText().toString()));
        return status;
    }

    /** Starts the app as openWorkScreen does; the work screen's page, started once signed in. */
    private static Intent workScreenStarted(BackendStandIn server) throws Exception {
        ConfigOverrides.set(Endpoint.SERVERS_SETTING, server.url());
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        shadowOf((PowerManager) application.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(application.getPackageName(), true);
        application.getSharedPreferences("driver_app", Context.MODE_PRIVATE).edit()
                .putString(TokenStore.ACCESS_TOKEN_TAG, server.account.accessTokens.iterator().next()).commit();

        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        Intent[] main = new Intent[1];
        await(() -> {
            Intent next = shadowOf(application).getNextStartedActivity();
            if (next != null && DriverMainActivity.class.getName().equals(next.getComponent().getClassName())) {
                main[0] = next;
            }
            return main[0] != null;
        });
        assertNotNull(main[0]);
        // The launch's sign-in status page may be left under the work screen's (Robolectric gives
        // the last page started first). Only the pages that follow count.
        StartTest.startedPages();
        return main[0];
    }

    /** The work screen the last openWorkScreen opened, to drive its stop and restart. */
    public static org.robolectric.android.controller.ActivityController<DriverMainActivity> mainPage;

    /** A driver's tap: the switch is pressed while it is clicked (the page sends only such turns). */
    private static void touch(CompoundButton view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    /** The driver opens the side menu with its button and taps the row showing text. */
    public static void tapMenuRow(DriverMainActivity page, String text) {
        page.findViewById(R.id.main_menu_button).performClick();
        // The drawer slides open; Robolectric draws no frames, so the test runs its scroll steps.
        DrawerLayout drawer = page.findViewById(R.id.side_menu_drawer_layout);
        for (int frame = 0; frame < 100 && !drawer.isDrawerOpen(page.findViewById(R.id.side_menu_drawer)); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(page.findViewById(R.id.side_menu_drawer)));
        tapRow(page, text);
    }

    private static void tapRow(DriverMainActivity page, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        page.findViewById(R.id.side_menu_drawer).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no row " + text, found.isEmpty());
        View row = found.get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static Intent nextActivity() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static String text(DriverMainActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
