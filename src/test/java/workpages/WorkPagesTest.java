package workpages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import app.api.DriverSettings;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.DriverWorkingRadiusActivity;
import express.libya.driver.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
            await(() -> account.radius != null);
            assertEquals(Integer.valueOf(49), account.radius);
            assertTrue(server.received.stream().anyMatch(m -> m instanceof DriverSettings && Integer.valueOf(49).equals(((DriverSettings) m).radius)));
        }
    }

    /** A driver's short tap: pressed and released at once. */
    private static void tap(View button) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
