package bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.DriverLauncherActivity;
import com.lanviren.taxi.driver.platform.plugin.service.ForegroundNotificationService;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import express.libya.driver.R;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import settings.ConfigOverrides;
import standin.BackendStandIn;
import standin.DriverAccount;
import start.PlayServicesOnDevice;
import start.StartTest;
import work.WorkScreenTest;

/**
 * Job 68, the overlay bubble: while the driver is online (the foreground service runs the app's
 * background parts) and another app is in front, the bubble is drawn over it; its tap opens the
 * app, and the app back in front takes the bubble away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class BubbleTest {

    @After
    public void tearDown() throws Exception {
        // Settling first lets work still queued from the test finish before the overrides it may
        // read are cleared.
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void theBubbleShowsOverAnotherAppWhileOnlineAndItsTapBringsTheAppBack() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        try (BackendStandIn server = new BackendStandIn(account())) {
            bubbleEnabled();
            DriverMainActivity work = online(server);
            // While the work screen is in front, going online alone draws no bubble.
            assertTrue(bubbles().isEmpty());

            // The driver switches to another app: the work screen leaves the front.
            new Instrumentation().callActivityOnPause(work);
            // Idling the main looper runs whatever the pause posted before the windows are
            // counted.
            shadowOf(Looper.getMainLooper()).idle();
            List<View> shown = bubbles();
            assertEquals(1, shown.size());
            // A phone lets the driver allow the overlay only for an app that declares it.
            assertTrue(List.of(work.getPackageManager().getPackageInfo(work.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS)
                    .requestedPermissions).contains(android.Manifest.permission.SYSTEM_ALERT_WINDOW));

            // The tap on the overlay view should start the launcher activity with the launcher
            // category.
            shown.get(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(DriverLauncherActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.hasCategory(Intent.CATEGORY_LAUNCHER));

            // Resuming the same activity stands for the app coming back to the front.
            new Instrumentation().callActivityOnResume(work);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(bubbles().isEmpty());
        }
    }

    @Test
    public void theBubbleShowsWhenTheOnlineAnswerComesWithAnotherAppInFront() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        // The list keepUnhandled returns must stay empty; any error it records during the online
        // answer fails the test.
        List<Throwable> unhandled = StartTest.keepUnhandled();
        try (BackendStandIn server = new BackendStandIn(account())) {
            bubbleEnabled();
            DriverMainActivity work = WorkScreenTest.openWorkScreen(server);
            synchronized (server.account) {
                switchOn(work);
                new Instrumentation().callActivityOnPause(work);
                shadowOf(Looper.getMainLooper()).idle();
            }
            await(() -> DriverApp.from(RuntimeEnvironment.getApplication()).getOnlineStatus().online);
            // Settling after the status turns online lets the reaction to it run before the
            // bubbles are counted.
            StartTest.settle();

            assertEquals(List.of(), unhandled);
            assertEquals(1, bubbles().size());
        }
    }

    @Test
    public void withoutTheOverlayPermissionNoBubbleShows() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        try (BackendStandIn server = new BackendStandIn(account())) {
            bubbleEnabled();
            // Online with the service running, so only the missing permission can keep the bubble
            // away.
            DriverMainActivity work = online(server);

            new Instrumentation().callActivityOnPause(work);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(bubbles().isEmpty());
        }
    }

    private static DriverAccount account() {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        return account;
    }

    /** The bubble switched on, as its onboarding page stores it. */
    private static void bubbleEnabled() {
        // commit, not apply, so the value is written before the next step runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("DRIVER_BUBBLE_SHARED_PREFERENCES_NAME", Context.MODE_PRIVATE)
                .edit().putBoolean("DRIVER_BUBBLE_ENABLED", true).commit();
    }

    /** The work screen, gone online with its switch, with the foreground service running. */
    private static DriverMainActivity online(BackendStandIn server) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        DriverMainActivity work = WorkScreenTest.openWorkScreen(server);
        switchOn(work);
        await(() -> DriverApp.from(application).getOnlineStatus().online);
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the started-activity queue, so a later getNextStartedActivity sees only
        // activities started after going online.
        while (shadowOf(application).getNextStartedActivity() != null) {
        }
        return work;
    }

    /** The driver taps the switch on; the foreground service it starts runs. */
    private static void switchOn(DriverMainActivity work) {
        CompoundButton statusSwitch = work.findViewById(R.id.main_status_switch);
        // The switch is held pressed during the click, as during a real touch.
        statusSwitch.setPressed(true);
        statusSwitch.performClick();
        statusSwitch.setPressed(false);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(service);
        // Robolectric does not run a started service by itself, so the intent the switch sent is
        // used to create and start it here.
        Robolectric.buildService(ForegroundNotificationService.class, service).create().startCommand(0, 1);
    }

    /** The views drawn in windows of their own over other apps. */
    private static List<View> bubbles() {
        WindowManager windows = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        // Copied so removeIf does not change the shadow's own list.
        List<View> views = new java.util.ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews());
        // Keeps only views whose window type is an application overlay, which leaves out the app's
        // own activity windows.
        views.removeIf(view -> !(view.getLayoutParams() instanceof WindowManager.LayoutParams)
                || ((WindowManager.LayoutParams) view.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        return views;
    }
}
