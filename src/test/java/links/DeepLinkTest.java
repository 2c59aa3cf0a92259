package links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import app.api.PageQuery;
import app.api.WalletRequest;
import app.model.Destination;
import app.notification.Notification;
import app.storage.TokenStore;
import com.lanviren.taxi.android.presentation.view.NotificationDetailsActivity;
import com.lanviren.taxi.android.presentation.view.NotificationsActivity;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;
import com.lanviren.taxi.driver.DriverLauncherActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;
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
import work.WorkScreenTest;

/**
 * Job 69, the app's links (https://driver.localhost/navigate?..., DriverNavigation's navigate URL):
 * an intent with one opens the page it names over the work screen; a notification's link that is
 * not the app's opens in the web browser page (job 63).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class DeepLinkTest {

    private static final String APP_LINK = "https://driver.localhost/navigate?";

    private final DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");

    @After
    public void tearDown() throws Exception {
        StartTest.settle();
        ConfigOverrides.clear();
    }

    /**
     * A link to a notification opens the notification centre and the notification the server
     * holds under its id; the notification's own link (a help page) then opens in the web browser.
     */
    @Test
    public void aNotificationLinkOpensItsNotificationAndItsLinkOpensAsAWebPage() throws Exception {
        account.accessTokens.add("token-1");
        account.inbox.add(notification("note-7", "New tariffs", "https://help.example/tariffs"));
        try (BackendStandIn server = new BackendStandIn(account)) {
            WorkScreenTest.openWorkScreen(server);
            follow(APP_LINK + "NAVIGATION_INFO_TYPE=NAVIGATE_TO_NOTIFICATION_CENTER_TYPE"
                    + "&NAVIGATE_TO_NOTIFICATION_CENTER_NOTIFICATION_ID_KEY=note-7");

            await(() -> server.received.stream().anyMatch(m -> m instanceof PageQuery));
            await(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                Intent top = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                return top != null && NotificationDetailsActivity.class.getName().equals(top.getComponent().getClassName());
            });
            // The notification opens over the notification centre (the last page started comes first).
            Intent details = next();
            assertEquals(NotificationDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals(NotificationsActivity.class.getName(), next().getComponent().getClassName());
            NotificationDetailsActivity page = Robolectric.buildActivity(NotificationDetailsActivity.class, details).setup().get();
            await(() -> "New tariffs".equals(text(page, R.id.notification_details_title)));
            assertEquals("New tariffs", text(page, R.id.notification_details_title));

            page.findViewById(R.id.notification_details_action_button).performClick();
            Intent web = next();
            assertEquals(WebBrowserActivity.class.getName(), web.getComponent().getClassName());
            WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, web).setup().get();
            assertEquals("https://help.example/tariffs", shadowOf(browser.webView).getLastLoadedUrl());
        }
    }

    /** A notification's link of the app is followed in the app: its page opens, not a web page. */
    @Test
    public void aNotificationsLinkOfTheAppOpensItsPage() throws Exception {
        account.accessTokens.add("token-1");
        account.inbox.add(notification("note-8", "Top up your wallet", APP_LINK + "NAVIGATION_INFO_TYPE=NAVIGATE_TO_WALLET_TYPE"));
        try (BackendStandIn server = new BackendStandIn(account)) {
            WorkScreenTest.openWorkScreen(server);
            follow(APP_LINK + "NAVIGATION_INFO_TYPE=NAVIGATE_TO_NOTIFICATION_CENTER_TYPE"
                    + "&NAVIGATE_TO_NOTIFICATION_CENTER_NOTIFICATION_ID_KEY=note-8");
            // The notification centre and the notification over it, in whichever order they start.
            java.util.List<Intent> opened = new java.util.ArrayList<>();
            await(() -> {
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (started != null) {
                    opened.add(started);
                }
                return opened.size() == 2;
            });
            assertTrue(server.received.stream().anyMatch(m -> m instanceof PageQuery));
            Intent details = opened.stream().filter(intent -> NotificationDetailsActivity.class.getName()
                    .equals(intent.getComponent().getClassName())).findFirst().get();
            NotificationDetailsActivity page = Robolectric.buildActivity(NotificationDetailsActivity.class, details).setup().get();
            await(() -> "Top up your wallet".equals(text(page, R.id.notification_details_title)));

            page.findViewById(R.id.notification_details_action_button).performClick();
            assertEquals(DriverCreditInfoActivity.class.getName(), next().getComponent().getClassName());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    /** A link the app is started with waits for the sign-in: the wallet opens over the work screen. */
    @Test
    public void aWalletLinkAtStartOpensTheWalletOnceSignedIn() throws Exception {
        account.accessTokens.add("token-1");
        account.balance = 4200;
        try (BackendStandIn server = new BackendStandIn(account)) {
            ConfigOverrides.set(Endpoint.SERVERS_SETTING, server.url());
            RuntimeEnvironment.getApplication().getSharedPreferences("driver_app", Context.MODE_PRIVATE).edit()
                    .putString(TokenStore.ACCESS_TOKEN_TAG, "token-1").commit();
            org.robolectric.android.controller.ActivityController<DriverLauncherActivity> launcher =
                    Robolectric.buildActivity(DriverLauncherActivity.class, link(APP_LINK + "NAVIGATION_INFO_TYPE=NAVIGATE_TO_WALLET_TYPE")).setup();

            // The work screen opens, and the wallet over it.
            Intent[] wallet = new Intent[1];
            await(() -> {
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && DriverCreditInfoActivity.class.getName().equals(next.getComponent().getClassName())) {
                    wallet[0] = next;
                    assertEquals(DriverMainActivity.class.getName(), next().getComponent().getClassName());
                }
                return wallet[0] != null;
            });
            assertNotNull(wallet[0]);
            DriverCreditInfoActivity page = Robolectric.buildActivity(DriverCreditInfoActivity.class, wallet[0]).setup().get();
            TextView balance = page.findViewById(R.id.credit_info_wallet_card);
            await(() -> balance.getText().toString().contains("4.200"));
            assertTrue(server.received.stream().filter(m -> m instanceof WalletRequest).count() > 1);
            assertTrue(balance.getText().toString(), balance.getText().toString().contains("4.200"));

            // The launcher under them made again (a rotation, a night mode picked) opens nothing again.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
            launcher.pause().stop().recreate();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    /**
     * A link followed while the status page still signs in (the system makes a new launcher over the
     * app's pages) waits for the work screen: that launcher closes rather than stay blank over the
     * status page or open a second one, and the wallet opens once the driver is signed in.
     */
    @Test
    public void aLinkFollowedWhileSigningInClosesItsLauncherAndWaits() throws Exception {
        account.accessTokens.add("token-1");
        try (BackendStandIn server = new BackendStandIn(account)) {
            ConfigOverrides.set(Endpoint.SERVERS_SETTING, server.url());
            RuntimeEnvironment.getApplication().getSharedPreferences("driver_app", Context.MODE_PRIVATE).edit()
                    .putString(TokenStore.ACCESS_TOKEN_TAG, "token-1").commit();
            java.util.List<String> started = new java.util.ArrayList<>();
            synchronized (server.account) {
                Robolectric.buildActivity(DriverLauncherActivity.class).setup();
                Robolectric.buildActivity(SignInStatusActivity.class,
                        trip.TripTest.awaitStarted(SignInStatusActivity.class)).setup();
                DriverLauncherActivity linked = Robolectric.buildActivity(DriverLauncherActivity.class,
                        link(APP_LINK + "NAVIGATION_INFO_TYPE=NAVIGATE_TO_WALLET_TYPE")).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(linked.isFinishing());
            }
            await(() -> {
                for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                    started.add(next.getComponent().getClassName());
                }
                return started.contains(DriverCreditInfoActivity.class.getName());
            });
            assertTrue(started.stream().noneMatch(name -> name.endsWith("SignInStatusActivity")));
        }
    }

    /**
     * After a logout (the server ended the session, the app's pages were closed), a link waits for
     * the next sign-in rather than open the wallet with no driver signed in.
     */
    @Test
    public void aLinkAfterALogoutWaitsForTheNextSignIn() throws Exception {
        account.accessTokens.add("token-1");
        try (BackendStandIn server = new BackendStandIn(account)) {
            WorkScreenTest.openWorkScreen(server);
            WorkScreenTest.logOutOnceTheTokenIsRefused(server);
            StartTest.startedPages();

            follow(APP_LINK + "NAVIGATION_INFO_TYPE=NAVIGATE_TO_WALLET_TYPE");

            assertEquals(java.util.List.of(), StartTest.startedPages());
        }
    }

    /**
     * A saved-page link opens the link kept under short_link_tag; links the app does not know (an
     * unknown page type, another site) open nothing.
     */
    @Test
    public void aSavedPageLinkOpensTheKeptLinkAndUnknownLinksAreIgnored() throws Exception {
        account.accessTokens.add("token-1");
        try (BackendStandIn server = new BackendStandIn(account)) {
            WorkScreenTest.openWorkScreen(server);
            follow(APP_LINK + "NAVIGATION_INFO_TYPE=NAVIGATE_TO_MOON_TYPE");
            follow("https://elsewhere.example/navigate?NAVIGATION_INFO_TYPE=NAVIGATE_TO_WALLET_TYPE");
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            RuntimeEnvironment.getApplication().getSharedPreferences("driver_app", Context.MODE_PRIVATE).edit()
                    .putString("short_link_tag", APP_LINK + "NAVIGATION_INFO_TYPE=NAVIGATE_TO_NOTIFICATION_CENTER_TYPE").commit();
            follow(APP_LINK + "NAVIGATION_INFO_TYPE=NAVIGATE_TO_SAVED_PAGE_TYPE");
            assertEquals(NotificationsActivity.class.getName(), next().getComponent().getClassName());
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(server.received.stream().anyMatch(m -> m instanceof PageQuery));
        }
    }

    /** The driver follows a link to the app: the system starts the app's link activity with it. */
    private static void follow(String url) {
        Robolectric.buildActivity(DriverLauncherActivity.class, link(url)).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url), RuntimeEnvironment.getApplication(), DriverLauncherActivity.class);
    }

    /** The next page the app starts, other than the link activity itself. */
    private static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static Notification notification(String id, String title, String link) {
        Notification notification = new Notification();
        notification.destination = new Destination(id);
        notification.title = title;
        notification.text = title + ".";
        notification.link = link;
        notification.timestamp = 1000L;
        return notification;
    }

    private static String text(NotificationDetailsActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
