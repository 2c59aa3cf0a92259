package menupages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.ThemeSettingsController;
import com.lanviren.taxi.android.presentation.view.DriverSettingsActivity;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import express.libya.driver.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import settings.ConfigOverrides;
import standin.BackendStandIn;
import standin.DriverAccount;
import start.PlayServicesOnDevice;
import start.StartTest;
import work.WorkScreenTest;

/**
 * Job 66, the pages the side menu routes to: the settings page lists the app's looks, the driver
 * picks one, and the page opened again shows the one kept.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (one more instrumented package, which holds no class): a new night mode makes
// AppCompat recreate every page it knows, and the pages other test classes left would be recreated
// with controller ids that this app gives its own screens.
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = {"com.google.android.gms.common", "menupages.sandbox"})
public class SettingsPagesTest {
    private BackendStandIn server;

    @After
    public void tearDown() throws Exception {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        server.close();
        StartTest.settle();
        ConfigOverrides.clear();
    }

    private DriverMainActivity workScreen() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        server = new BackendStandIn(account);
        return WorkScreenTest.openWorkScreen(server);
    }

    @Test
    public void theNightModePickedOnTheSettingsPageIsKept() throws Exception {
        DriverMainActivity main = workScreen();
        ActivityController<DriverSettingsActivity> page = openSettings(main);
        await(() -> row(page.get(), "Dark") != null);
        assertTrue(row(page.get(), "Light").isActivated());
        assertFalse(row(page.get(), "Dark").isActivated());
        // The app started in the mode its settings read back.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        // The new mode applies to the pages at once: the settings page is made again, for the same presenter.
        row(page.get(), "Dark").performClick();
        await(() -> row(page.get(), "Dark") != null && row(page.get(), "Dark").isActivated());
        assertFalse(row(page.get(), "Light").isActivated());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("NIGHT_MODE_STATE_ON", RuntimeEnvironment.getApplication()
                .getSharedPreferences("driver_app", Context.MODE_PRIVATE).getString("NIGHT_MODE_STATE_KEY", null));

        // Opened again from the work screen made again in the new mode, the page reads the kept mode back.
        StartTest.settle();
        DriverMainActivity remade = (DriverMainActivity) DriverApp.from(RuntimeEnvironment.getApplication()).getActivityNavigator().activityStack.stream()
                .filter(a -> a instanceof DriverMainActivity).reduce((a, b) -> b).get();
        assertTrue(remade != main && !remade.isDestroyed());
        DriverSettingsActivity again = openSettings(remade).get();
        await(() -> row(again, "Dark") != null && row(again, "Dark").isActivated());
        assertTrue(row(again, "Dark").isActivated());
        assertFalse(row(again, "Use device settings").isActivated());
    }

    @Test
    public void aStoredModeTheAppDoesNotKnowReadsAsLightAndBackClosesThePage() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("driver_app", Context.MODE_PRIVATE).edit()
                .putString("NIGHT_MODE_STATE_KEY", "NIGHT_MODE_STATE_SEPIA").commit();
        DriverSettingsActivity page = openSettings(workScreen()).get();
        await(() -> row(page, "Light") != null);
        assertTrue(row(page, "Light").isActivated());
        assertFalse(row(page, "Dark").isActivated());
        assertFalse(row(page, "Use device settings").isActivated());

        page.getOnBackPressedDispatcher().onBackPressed();
        await(page::isFinishing);
        assertTrue(page.isFinishing());
    }

    private static ActivityController<DriverSettingsActivity> openSettings(DriverMainActivity main) throws Exception {
        WorkScreenTest.tapMenuRow(main, "Settings");
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(DriverSettingsActivity.class.getName(), opened.getComponent().getClassName());
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        assertTrue(app.controllerManager().controller(opened.getIntExtra("controller_id", -1)) instanceof ThemeSettingsController);
        return Robolectric.buildActivity(DriverSettingsActivity.class, opened).setup();
    }

    /** The row of the settings list showing text, or null. */
    static View row(android.app.Activity page, String text) {
        RecyclerView list = page.findViewById(R.id.items_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (text.contentEquals(((TextView) child.findViewById(R.id.name)).getText())) {
                return child;
            }
        }
        return null;
    }
}
