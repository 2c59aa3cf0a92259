package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;
import app.api.DriverStatus;
import app.api.SignInRequest;
import app.api.RegistrationRequest;
import app.session3.ConnectionState;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.DriverLauncherActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import endpoints.Endpoint;
import java.util.function.BooleanSupplier;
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
import standin.WebSocketServer;
import work.WorkScreenTest;

/**
 * Job 1, the start: the launcher's Play services gate allows the launch, the sign-in status page
 * opens, and the app connects to the server its remote-config setting names and registers its
 * installation there; a fresh install, with no token, is asked to sign in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class StartTest {

    /** Each page of the app is declared in its manifest, so that a device starts it (Robolectric starts any). */
    @Test
    public void everyPageOfTheAppIsDeclaredInTheManifest() throws Exception {
        java.nio.file.Path classes = java.nio.file.Paths.get("target/classes");
        java.util.List<String> undeclared = new java.util.ArrayList<>();
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(classes.resolve("com/lanviren"))) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.filter(f -> f.toString().endsWith("Activity.class"))::iterator) {
                Class<?> page = Class.forName(classes.relativize(file).toString().replace('/', '.').replace(".class", ""));
                if (android.app.Activity.class.isAssignableFrom(page) && !java.lang.reflect.Modifier.isAbstract(page.getModifiers())
                        && RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(new Intent(RuntimeEnvironment.getApplication(), page), 0) == null) {
                    undeclared.add(page.getName());
                }
            }
        }
        assertEquals(java.util.List.of(), undeclared);
    }

    @After
    public void tearDown() throws Exception {
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void launcherOpensTheSignInStatusPageAndAFreshInstallRegistersAndIsAskedToSignIn() throws Exception {
        try (BackendStandIn server = new BackendStandIn(new DriverAccount("+218910000001", "Sami Driver", "profile-1"))) {
            ConfigOverrides.set(Endpoint.SERVERS_SETTING, server.url());
            DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());

            SignInStatusActivity page;
            synchronized (server.account) {
                Robolectric.buildActivity(DriverLauncherActivity.class).setup();
                page = statusPage();
                // While the server has not answered, the page shows its progress.
                await(() -> page.findViewById(R.id.sign_in_status_progress).isShown());
            }
            await(() -> !server.received.isEmpty());

            assertNotNull(app.orderManager.sessionSource.get());
            assertTrue(server.received.get(0) instanceof RegistrationRequest);
            assertEquals("express.libya.driver", ((RegistrationRequest) server.received.get(0)).appId);
            // A fresh install has no token: once registered, the page asks the driver to sign in.
            await(() -> "Sign in required".equals(title(page)));
            assertEquals("Sign in required", title(page));
            assertTrue(app.sessionManager.registered);
            assertEquals(app.sessionManager.sessionKey.value, app.sessionManager.settings.getString("INSTALLATION_ID_TAG", null));
            assertTrue(server.account.sessions.containsKey(app.sessionManager.sessionKey.value));

            // Its pages closed while the app lives on, the app started again asks the same.
            statusController.pause().stop().destroy();
            Robolectric.buildActivity(DriverLauncherActivity.class).setup();
            SignInStatusActivity again = statusPage();
            assertEquals("Sign in required", title(again));

            // The connection dropped, the page's Reconnect asks the same again (the installation stays registered).
            drop(server);
            again.findViewById(R.id.sign_in_status_primary_button).performClick();
            await(() -> "Sign in required".equals(title(again)));
        }
    }

    @Test
    public void withoutAServerThePageOffersToReconnectAndItsButtonConnects() throws Exception {
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());

        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        SignInStatusActivity page = statusPage();

        assertEquals("Reconnect", title(page));
        assertTrue(app.connectionDialog.visible);
        assertNull(app.orderManager.sessionSource.get());

        // A server that can't be reached: the attempt ends, and the page offers to reconnect again.
        int closedPort;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ConfigOverrides.set(Endpoint.SERVERS_SETTING, "ws://127.0.0.1:" + closedPort + "/");
        page.findViewById(R.id.sign_in_status_primary_button).performClick();
        assertFalse(app.connectionDialog.visible);
        await(() -> app.connectionDialog.visible);
        assertEquals("Reconnect", title(page));

        try (BackendStandIn server = new BackendStandIn(new DriverAccount("+218910000001", "Sami Driver", "profile-1"))) {
            ConfigOverrides.set(Endpoint.SERVERS_SETTING, server.url());
            page.findViewById(R.id.sign_in_status_primary_button).performClick();
            await(() -> app.orderManager.sessionSource.get() != null);
            assertNotNull(app.orderManager.sessionSource.get());
        }
    }

    /** A sign-in that gets no reply offers to reconnect, and its button signs in again on the connection still up. */
    @Test
    public void aSignInWithNoReplyOffersToReconnectAndItsButtonSignsInAgain() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        try (BackendStandIn server = new BackendStandIn(account)) {
            server.on(SignInRequest.ID, SignInRequest::new, (connection, request) -> null);
            ConfigOverrides.set(Endpoint.SERVERS_SETTING, server.url());
            RuntimeEnvironment.getApplication().getSharedPreferences("driver_app", android.content.Context.MODE_PRIVATE).edit()
                    .putString(app.storage.TokenStore.ACCESS_TOKEN_TAG, "token-1").commit();
            Robolectric.buildActivity(DriverLauncherActivity.class).setup();
            SignInStatusActivity page = statusPage();
            await(() -> server.received.stream().anyMatch(m -> m instanceof SignInRequest));
            Thread.sleep(31000);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Reconnect", title(page));

            page.findViewById(R.id.sign_in_status_primary_button).performClick();
            await(() -> server.received.stream().filter(m -> m instanceof SignInRequest).count() == 2);
        }
    }

    /**
     * A connection the server has stopped answering is found out: once idle the app pings, and
     * with no answer it closes the connection and offers to reconnect.
     */
    @Test
    public void anIdleConnectionIsPingedAndClosedWhenThePingGoesUnanswered() throws Exception {
        try (BackendStandIn server = new BackendStandIn(new DriverAccount("+218910000001", "Sami Driver", "profile-1"))) {
            server.on(protocol.PingMessage.ID, protocol.PingMessage::new, (connection, ping) -> null);
            ConfigOverrides.set(Endpoint.SERVERS_SETTING, server.url());
            DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
            Robolectric.buildActivity(DriverLauncherActivity.class).setup();
            SignInStatusActivity page = statusPage();
            await(() -> "Sign in required".equals(title(page)));

            Thread.sleep(25000);
            assertTrue(server.received.stream().anyMatch(m -> m instanceof protocol.PingMessage));
            await(() -> app.connectionDialog.visible);
            assertEquals("Reconnect", title(page));
        }
    }

    /**
     * A signed-in driver's connection drops while the app is in the background: the driver
     * reconnects, no second work screen opens, the session signs in again on
     * the new connection, and the server takes its requests there (the online switch).
     */
    @Test
    public void aDriverWhoseConnectionDroppedSignsInAgainOnReconnectAndGoesOnline() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        try (BackendStandIn server = new BackendStandIn(account)) {
            DriverMainActivity page = WorkScreenTest.openWorkScreen(server);
            // It drops while the app is in the background: the work screen, stopped, is kept.
            WorkScreenTest.mainPage.pause().stop();
            reconnect(server);
            WorkScreenTest.mainPage.start().resume();
            assertTrue(startedPages().stream().noneMatch(p -> DriverMainActivity.class.getName().equals(p.getComponent().getClassName())));

            // The switch takes input again once the clock syncs on the new connection.
            CompoundButton statusSwitch = page.findViewById(R.id.main_status_switch);
            await(statusSwitch::isEnabled);
            statusSwitch.setPressed(true);
            statusSwitch.performClick();
            statusSwitch.setPressed(false);
            await(() -> account.status == DriverStatus.ONLINE);
            assertEquals(DriverStatus.ONLINE, account.status);
        }
    }

    /**
     * Lets the app take in that its server has gone (the connection dialog shows) and runs what
     * that posts to the main thread, so that none of it runs in the next test's setup.
     */
    public static void settle() throws InterruptedException {
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        long deadline = System.currentTimeMillis() + 5000;
        while (!app.connectionDialog.visible && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server drops the app's connection; the driver reconnects, and the session signs in again. */
    public static void reconnect(BackendStandIn server) throws Exception {
        drop(server);
        redial(server);
    }

    /**
     * The driver taps while the server holds its answer; the connection drops and the driver
     * reconnects. Gives the faults that no subscriber took meanwhile (on a device each would close
     * the app).
     */
    public static java.util.List<Throwable> unhandledAfterADropWhileWaiting(BackendStandIn server, Runnable tap) throws Exception {
        return unhandledDuring(() -> {
            synchronized (server.account) {
                tap.run();
                Thread.sleep(300);
                drop(server);
            }
            redial(server);
        });
    }

    /**
     * The server ends the driver's session, so it refuses what comes next; the driver taps, and
     * the refusal comes back (once sent holds). Gives the faults that no subscriber took meanwhile.
     */
    public static java.util.List<Throwable> unhandledAfterARefusedTap(BackendStandIn server, Runnable tap, BooleanSupplier sent) throws Exception {
        return unhandledDuring(() -> {
            server.account.signedIn.clear();
            tap.run();
            await(sent);
        });
    }

    /**
     * The driver taps while the server answers nothing (its handler silenced); once sent holds, the
     * request's 30 s timeout passes. Gives every fault no subscriber took, the timeout's included.
     */
    public static java.util.List<Throwable> unhandledAfterNoReply(Runnable tap, BooleanSupplier sent) throws Exception {
        java.util.List<Throwable> unhandled = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            tap.run();
            await(sent);
            Thread.sleep(31000);
            shadowOf(Looper.getMainLooper()).idle();
            return unhandled;
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** What a test does while the faults no subscriber takes are kept. */
    private interface Steps {
        void run() throws Exception;
    }

    /** Runs steps and lets the main thread take what they left; gives the faults no subscriber took. */
    private static java.util.List<Throwable> unhandledDuring(Steps steps) throws Exception {
        java.util.List<Throwable> unhandled = keepUnhandled();
        try {
            steps.run();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            return unhandled;
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(null);
        }
    }

    /**
     * From now on keeps the faults that no subscriber takes (on a device each would close the app).
     * A request's 30 s timeout is left out: in a test's window only a request that an earlier test
     * left waiting can raise it.
     */
    public static java.util.List<Throwable> keepUnhandled() {
        java.util.List<Throwable> unhandled = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(error -> {
            if (!(error.getCause() instanceof java.util.concurrent.TimeoutException)) {
                unhandled.add(error);
            }
        });
        return unhandled;
    }

    /** The server drops the app's connection, and the app shows its connection dialog. */
    public static void drop(BackendStandIn server) throws Exception {
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        for (WebSocketServer.Peer peer : server.peers) {
            peer.closeWith(1001, "Going away");
        }
        await(() -> app.connectionDialog.visible);
    }

    /** The driver taps the connection dialog's reconnect, and the session signs in again. */
    public static void redial(BackendStandIn server) throws Exception {
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        long signIns = server.received.stream().filter(m -> m instanceof SignInRequest).count();
        app.connectionDialog.reconnector.reconnect();
        await(() -> server.received.stream().filter(m -> m instanceof SignInRequest).count() > signIns);
        await(() -> app.sessionManager.currentState == ConnectionState.SignedIn);
    }

    /** Runs the main thread's work until condition holds, for at most 30 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        boolean held;
        while (!(held = condition.getAsBoolean()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // What a test waits for must come: a wait run out is its failure, not a pass.
        assertTrue("waited 30 s in vain", held);
    }

    /**
     * Lays the page out on a 1080 x 1920 px screen with a 63 px status bar, a 48 px navigation bar
     * and a 700 px keyboard; gives the view's top and bottom on it.
     */
    public static int[] spanBetweenBars(android.app.Activity page, android.view.View view) {
        android.view.View decor = page.getWindow().getDecorView();
        androidx.core.view.ViewCompat.dispatchApplyWindowInsets(decor, new androidx.core.view.WindowInsetsCompat.Builder()
                .setInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars(), androidx.core.graphics.Insets.of(0, 63, 0, 0))
                .setInsets(androidx.core.view.WindowInsetsCompat.Type.navigationBars(), androidx.core.graphics.Insets.of(0, 0, 0, 48))
                .setInsets(androidx.core.view.WindowInsetsCompat.Type.ime(), androidx.core.graphics.Insets.of(0, 0, 0, 700)).build());
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[] {at[1], at[1] + view.getHeight()};
    }

    /** The pages the app started since the last ask, the first started first (Robolectric gives the last first). */
    public static java.util.List<Intent> startedPages() {
        java.util.List<Intent> pages = new java.util.ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            pages.add(0, next);
        }
        return pages;
    }

    private static String title(SignInStatusActivity page) {
        return ((TextView) page.findViewById(R.id.sign_in_status_title)).getText().toString();
    }

    /** The last status page opened. */
    private static org.robolectric.android.controller.ActivityController<SignInStatusActivity> statusController;

    /** The page the launcher opened, which must be the sign-in status page, shown. */
    private static SignInStatusActivity statusPage() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignInStatusActivity.class.getName(), next.getComponent().getClassName());
        statusController = Robolectric.buildActivity(SignInStatusActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return statusController.get();
    }
}
