package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.DriverLauncherActivity;
import com.lanviren.taxi.driver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import express.libya.driver.R;
import java.util.ArrayList;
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
import work.WorkScreenTest;

/**
 * Job 67, offer pushes: an order the server offers (its OrderOffer over the socket) while the app
 * is in the background posts the offer's notification (velronia.push.VelroNiaController), and the
 * driver's tap on it opens the offer's page; in the foreground the page opens at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class OfferPushTest {

    @After
    public void tearDown() throws Exception {
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void anOfferInTheBackgroundPostsANotificationWhoseTapOpensTheOffer() throws Exception {
        try (BackendStandIn server = new BackendStandIn(account())) {
            offeredInTheBackground(server);
            assertEquals(1, notifications().size());
            Notification push = notifications().get(0);
            assertEquals("New offer", push.extras.getString(Notification.EXTRA_TITLE));

            Intent tap = shadowOf(push.contentIntent).getSavedIntent();
            assertEquals("order-7", tap.getStringExtra("orderId"));
            Robolectric.buildActivity(DriverLauncherActivity.class, tap).setup();
            List<String> opened = started();
            assertEquals(List.of(DriverInstantOfferActivity.class.getName()), opened);
        }
    }

    /** The driver comes back to the app without tapping the offer's push: the offer's page opens. */
    @Test
    public void anOfferThatCameInTheBackgroundOpensWhenTheAppComesBack() throws Exception {
        try (BackendStandIn server = new BackendStandIn(account())) {
            DriverMainActivity work = offeredInTheBackground(server);
            new Instrumentation().callActivityOnResume(work);
            assertEquals(List.of(DriverInstantOfferActivity.class.getName()), started());
        }
    }

    @Test
    public void anOfferInTheForegroundOpensItsPageAndPostsNoNotification() throws Exception {
        try (BackendStandIn server = new BackendStandIn(account())) {
            online(server);

            server.offer("order-7");
            List<String> opened = new ArrayList<>();
            await(() -> {
                opened.addAll(started());
                return opened.contains(DriverInstantOfferActivity.class.getName());
            });
            assertTrue(opened.toString(), opened.contains(DriverInstantOfferActivity.class.getName()));
            assertTrue(notifications().isEmpty());
        }
    }

    private static DriverAccount account() {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        account.orders.put("order-7", new DriverAccount.Order("order-7", "12 Omar Al Mukhtar St", 32.8872, 13.1913,
                "Tripoli Airport", 32.6635, 13.1590, 12.5, 24300));
        return account;
    }

    /** The work screen of the signed-in driver, gone online with its switch; local offer pushes are on. */
    private static DriverMainActivity online(BackendStandIn server) throws Exception {
        ConfigOverrides.set("driver_offer_local_pushes_enabled", "true");
        DriverMainActivity work = WorkScreenTest.openWorkScreen(server);
        CompoundButton statusSwitch = work.findViewById(R.id.main_status_switch);
        statusSwitch.setPressed(true);
        statusSwitch.performClick();
        statusSwitch.setPressed(false);
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        await(() -> app.getOnlineStatus().online);
        started();
        return work;
    }

    /**
     * The driver switches to another app (the work screen leaves the front) and the server offers
     * order-7: its push is posted and no page opens.
     */
    private static DriverMainActivity offeredInTheBackground(BackendStandIn server) throws Exception {
        DriverMainActivity work = online(server);
        new Instrumentation().callActivityOnPause(work);
        server.offer("order-7");
        await(() -> !notifications().isEmpty());
        assertTrue(started().isEmpty());
        return work;
    }

    /** The offer notifications posted (the foreground service's own notification left out). */
    private static List<Notification> notifications() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> offers = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if ("channel_offers".equals(notification.getChannelId())) {
                offers.add(notification);
            }
        }
        return offers;
    }

    /** The pages started since the last call, by class name. */
    private static List<String> started() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); next != null;
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            names.add(next.getComponent().getClassName());
        }
        return names;
    }
}
