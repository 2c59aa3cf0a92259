package trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.api.DriverStatus;
import app.payment4.DriverStatusStore;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.DriverLauncherActivity;
import com.lanviren.taxi.driver.view.DriverInstantOfferActivity;
import endpoints.Endpoint;
import express.libya.driver.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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

/**
 * Job 13, an instant offer: the server offers an order to the online driver, the offer page opens
 * with the order's addresses, fare and distance, and the driver's answer reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class TripTest {

    @After
    public void tearDown() {
        ConfigOverrides.clear();
    }

    @Test
    public void anOfferedOrderOpensTheOfferPageAndAcceptingAssignsIt() throws Exception {
        try (BackendStandIn server = new BackendStandIn(account())) {
            DriverInstantOfferActivity page = offerPage(server);
            List<String> texts = texts(page.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("12 Omar Al Mukhtar St Tripoli Airport"));
            assertTrue(texts.toString(), texts.contains("12.50"));
            assertTrue(texts.toString(), texts.contains("5 min · 24.3 km"));

            page.findViewById(R.id.offer_action_slider).performClick();
            DriverAccount.Order order = server.account.orders.get("order-7");
            await(() -> "ASSIGNED".equals(order.status));
            assertEquals("ASSIGNED", order.status);
        }
    }

    @Test
    public void decliningAnOfferClosesThePageAndTheServerKeepsTheRefusal() throws Exception {
        try (BackendStandIn server = new BackendStandIn(account())) {
            DriverInstantOfferActivity page = offerPage(server);

            page.findViewById(R.id.offer_reject).performClick();
            await(() -> server.account.refusals.contains("order-7") && page.isFinishing());
            assertEquals("REFUSED", server.account.orders.get("order-7").status);
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void anOfferLeftUnansweredClosesWhenItsTimeRunsOutAndTheServerKeepsTheRefusal() throws Exception {
        DriverAccount account = account();
        account.offerTimeout = 1500L;
        try (BackendStandIn server = new BackendStandIn(account)) {
            DriverInstantOfferActivity page = offerPage(server);

            long deadline = System.currentTimeMillis() + 15000;
            while (!(account.refusals.contains("order-7") && page.isFinishing()) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            assertTrue(account.refusals.contains("order-7"));
            assertTrue(page.isFinishing());
        }
    }

    private static DriverAccount account() {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.online = true;
        account.orders.put("order-7", new DriverAccount.Order("order-7", "12 Omar Al Mukhtar St", 32.8872, 13.1913,
                "Tripoli Airport", 32.6635, 13.1590, 12.5, 24300));
        return account;
    }

    /** The app started and connected to the server, which then offers order-7: the offer page shown. */
    private static DriverInstantOfferActivity offerPage(BackendStandIn server) throws Exception {
        ConfigOverrides.set(Endpoint.SERVERS_SETTING, server.url());
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        await(() -> app.orderManager.sessionSource.get() != null && !server.received.isEmpty());
        // The driver is online: on the server (the account) and in the app's status store, as the
        // server reports it (going online from the work screen is another job's).
        ((DriverStatusStore) app.appComponent().clockProvider.get()).setStatus(DriverStatus.ONLINE);
        server.offer("order-7");
        Intent next = awaitStarted(DriverInstantOfferActivity.class);
        DriverInstantOfferActivity page = Robolectric.buildActivity(DriverInstantOfferActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static Intent awaitStarted(Class<? extends Activity> page) throws InterruptedException {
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

    /** Runs the main thread's work until condition holds, for at most 15 s. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown text views under view. */
    private static List<String> texts(View view) {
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
