package history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.order3.JobListPresenter;
import app.storage.TokenStore;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.DriverLauncherActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.DriverRecentJobsActivity;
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
import work.WorkScreenTest;
import start.PlayServicesOnDevice;

/**
 * Job 20, recent jobs: from the start with a stored token, the work screen's side menu opens the
 * recent jobs page for its presenter; the page shows its title and its back closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class RecentJobsTest {

    @After
    public void tearDown() {
        ConfigOverrides.clear();
    }

    @Test
    public void theSideMenuOpensTheRecentJobsPage() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        try (BackendStandIn server = new BackendStandIn(account)) {
            ConfigOverrides.set(Endpoint.SERVERS_SETTING, server.url());
            Application application = RuntimeEnvironment.getApplication();
            application.getSharedPreferences("driver_app", Context.MODE_PRIVATE).edit()
                    .putString(TokenStore.ACCESS_TOKEN_TAG, "token-1").commit();
            DriverApp app = DriverApp.from(application);

            Robolectric.buildActivity(DriverLauncherActivity.class).setup();
            Intent main = null;
            long deadline = System.currentTimeMillis() + 15000;
            while (System.currentTimeMillis() < deadline) {
                Intent next = nextActivity();
                if (next != null && DriverMainActivity.class.getName().equals(next.getComponent().getClassName())) {
                    main = next;
                    break;
                }
                Thread.sleep(20);
            }
            assertNotNull(main);
            DriverMainActivity mainPage = Robolectric.buildActivity(DriverMainActivity.class, main).setup().get();
            WorkScreenTest.tapMenuRow(mainPage, "My orders");
            Intent recent = nextActivity();
            assertNotNull(recent);
            assertEquals(DriverRecentJobsActivity.class.getName(), recent.getComponent().getClassName());
            assertTrue(app.controllerManager().controller(recent.getIntExtra("controller_id", -1)) instanceof JobListPresenter);
            DriverRecentJobsActivity page = Robolectric.buildActivity(DriverRecentJobsActivity.class, recent).setup().get();
            await(() -> "My orders".contentEquals(((TextView) page.findViewById(R.id.recent_jobs_page_title)).getText()));
            assertEquals("My orders", ((TextView) page.findViewById(R.id.recent_jobs_page_title)).getText().toString());

            page.findViewById(R.id.toolbar_icon_left).performClick();
            await(page::isFinishing);
            assertTrue(page.isFinishing());
        }
    }

    private static Intent nextActivity() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
