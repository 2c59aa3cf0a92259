package inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.InboxRequest;
import app.api.NotificationStatusRequest;
import app.model.Destination;
import app.notification.Notification;
import express.libya.driver.R;
import com.lanviren.taxi.android.presentation.view.NotificationDetailsActivity;
import com.lanviren.taxi.android.presentation.view.NotificationsActivity;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.DriverLauncherActivity;
import app.storage.TokenStore;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import endpoints.Endpoint;
import java.util.function.BooleanSupplier;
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
 * Jobs 53 and 54: the side menu's notifications list the stand-in's inbox; one opens its details,
 * which marks it read on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class InboxTest {

    @After
    public void tearDown() throws Exception {
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void theListShowsTheInboxAndOneOpens() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        // Noon UTC, so that the day is the same in any time zone within eleven hours of it.
        account.inbox.add(notification("note-2", "Airport surcharge from Monday", 1704196800000L));
        account.inbox.add(notification("note-1", "Welcome aboard", 1704110400000L));
        try (BackendStandIn server = new BackendStandIn(account)) {
            NotificationsActivity list = openList(server, 2);
            RecyclerView rows = list.findViewById(R.id.notifications_list);
            assertEquals("Notifications", text(list.getWindow().getDecorView(), R.id.page_title));
            assertTrue(server.received.stream().anyMatch(m -> m instanceof InboxRequest));
            assertEquals("Airport surcharge from Monday", text(rows.getChildAt(0), R.id.notification_title));
            assertEquals("Welcome aboard", text(rows.getChildAt(1), R.id.notification_title));
            assertEquals("Jan 1, 2024", text(rows.getChildAt(1), R.id.notification_date));
            assertEquals("New", text(rows.getChildAt(1), R.id.notification_status));

            NotificationDetailsActivity opened;
            long tapped = System.currentTimeMillis();
            synchronized (account) {
                // The page opens while the server has yet to answer: it does not wait for it.
                opened = open(rows.getChildAt(1));
            }
            assertTrue(System.currentTimeMillis() - tapped < 5000);
            assertEquals("Welcome aboard", text(opened.findViewById(R.id.layout_holder), R.id.notification_details_title));
            assertEquals("Welcome aboard.", text(opened.findViewById(R.id.layout_holder), R.id.notification_details_message));
            // Opening an unread notification marks it read on the server.
            await(() -> account.inbox.get(1).isRead);
            assertTrue(account.inbox.get(1).isRead);

            // Left with the back key and opened again, the notification centre adds the one the
            // server got since and no longer shows the read one as new.
            opened.onBackPressed();
            list.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            account.inbox.add(0, notification("note-3", "Fuel card ready", 1704283200000L));
            RecyclerView again = listFrom(mainPage, server, 3).findViewById(R.id.notifications_list);
            assertEquals("Fuel card ready", text(again.getChildAt(0), R.id.notification_title));
            assertEquals("", text(again.getChildAt(2), R.id.notification_status));
            assertEquals("New", text(again.getChildAt(1), R.id.notification_status));
        }
    }

    /** A read notification opens without telling the server again. */
    @Test
    public void aReadOneOpensWithoutARequest() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.inbox.add(notification("note-1", "Welcome aboard", 1000L));
        account.inbox.get(0).isRead = true;
        try (BackendStandIn server = new BackendStandIn(account)) {
            RecyclerView rows = openList(server, 1).findViewById(R.id.notifications_list);
            assertEquals("", text(rows.getChildAt(0), R.id.notification_status));
            NotificationDetailsActivity opened = open(rows.getChildAt(0));
            assertEquals("Welcome aboard", text(opened.findViewById(R.id.layout_holder), R.id.notification_details_title));
            await(() -> false, 500);
            assertFalse(server.received.stream().anyMatch(m -> m instanceof NotificationStatusRequest));
        }
    }

    @Test
    public void anEmptyInboxSaysSo() throws Exception {
        try (BackendStandIn server = new BackendStandIn(new DriverAccount("+218910000001", "Sami Driver", "profile-1"))) {
            NotificationsActivity page = openList(server, 0);
            assertEquals("No notifications yet", text(page.findViewById(R.id.layout_holder), R.id.notifications_placeholder_text));
        }
    }

    /** A list load the connection lost is dropped quietly (it went to RxJava's handler, which ends the app). */
    @Test
    public void aListLoadCutByADropIsDroppedQuietly() throws Exception {
        try (BackendStandIn server = new BackendStandIn(new DriverAccount("+218910000001", "Sami Driver", "profile-1"))) {
            DriverMainActivity main = workScreen(server);
            assertEquals(java.util.List.of(), StartTest.unhandledAfterADropWhileWaiting(server,
                    () -> {
                        WorkScreenTest.tapMenuRow(main, "Notifications");
                        Robolectric.buildActivity(NotificationsActivity.class, nextActivity()).setup();
                    }));
        }
    }

    /**
     * Starts with the driver's stored token, opens the work screen and, from its side menu, the
     * notifications; returns the list page once it shows count rows, laid out.
     */
    private static NotificationsActivity openList(BackendStandIn server, int count) throws Exception {
        return listFrom(workScreen(server), server, count);
    }

    /** Starts with the driver's stored token; the work screen. */
    private static DriverMainActivity workScreen(BackendStandIn server) throws Exception {
        server.account.accessTokens.add("token-1");
        ConfigOverrides.set(Endpoint.SERVERS_SETTING, server.url());
        Application application = RuntimeEnvironment.getApplication();
        DriverApp app = DriverApp.from(application);
        application.getSharedPreferences("driver_app", Context.MODE_PRIVATE).edit()
                .putString(TokenStore.ACCESS_TOKEN_TAG, "token-1").commit();

        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        // The sign-in status page, then (signed in with the stored token) the work screen.
        Intent[] main = new Intent[1];
        await(() -> {
            Intent next = shadowOf(application).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(DriverMainActivity.class.getName())) {
                main[0] = next;
            }
            return main[0] != null;
        });
        assertNotNull(main[0]);
        mainPage = Robolectric.buildActivity(DriverMainActivity.class, main[0]).setup().get();
        return mainPage;
    }

    /** The work screen the last openList started on. */
    private static DriverMainActivity mainPage;

    /** From the work screen's side menu, the notifications; the list page once it shows count rows, laid out. */
    private static NotificationsActivity listFrom(DriverMainActivity mainPage, BackendStandIn server, int count) throws Exception {
        WorkScreenTest.tapMenuRow(mainPage, "Notifications");
        Intent list = nextActivity();
        assertEquals(NotificationsActivity.class.getName(), list.getComponent().getClassName());
        NotificationsActivity page = Robolectric.buildActivity(NotificationsActivity.class, list).setup().get();
        RecyclerView rows = page.findViewById(R.id.notifications_list);
        // The fetch ends with the progress hidden.
        await(() -> server.received.stream().anyMatch(m -> m instanceof InboxRequest)
                && page.findViewById(R.id.progress).getVisibility() == View.GONE && rows.getAdapter().getItemCount() == count);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return page;
    }

    /** The driver taps a row: its details page opens. */
    private static NotificationDetailsActivity open(View row) {
        row.performClick();
        Intent details = nextActivity();
        assertEquals(NotificationDetailsActivity.class.getName(), details.getComponent().getClassName());
        return Robolectric.buildActivity(NotificationDetailsActivity.class, details).setup().get();
    }

    private static Notification notification(String id, String title, long timestamp) {
        Notification notification = new Notification();
        notification.destination = new Destination(id);
        notification.title = title;
        notification.text = title + ".";
        notification.timestamp = timestamp;
        return notification;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent nextActivity() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** Runs the main thread's work until condition holds, for at most 5 s. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        await(condition, 5000);
    }

    private static void await(BooleanSupplier condition, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
