package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.SignInRequest;
import app.storage.TokenStore;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;
import com.lanviren.taxi.driver.DriverLauncherActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.SelectItemActivity;
import endpoints.Endpoint;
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

/**
 * Job 5: an account with two profiles. Started with its stored token, the app signs in and opens
 * the profile picker (SelectItemActivity); the driver taps a profile, the app signs in with it and
 * the work screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class ProfilePickTest {
    private BackendStandIn server;

    @After
    public void tearDown() throws Exception {
        waiting.clear();
        server.close();
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void theDriverPicksAProfileAndTheWorkScreenOpensForIt() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.otherProfiles.put("profile-2", "Sami at Tripoli Cabs");
        account.accessTokens.add("token-stored");
        server = new BackendStandIn(account);
        ConfigOverrides.set(Endpoint.SERVERS_SETTING, server.url());
        RuntimeEnvironment.getApplication().getSharedPreferences("driver_app", Context.MODE_PRIVATE).edit()
                .putString(TokenStore.ACCESS_TOKEN_TAG, "token-stored").commit();

        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        // The sign-in status page opens first; the picker opens over it once the app has signed in
        // (a quick sign-in may have opened it already).
        List<String> pages = new ArrayList<>();
        Robolectric.buildActivity(SignInStatusActivity.class, nextPage(pages, SignInStatusActivity.class)).setup();
        pages.remove(SignInStatusActivity.class.getName());
        Intent pickerPage = nextPage(pages, SelectItemActivity.class);
        org.robolectric.android.controller.ActivityController<SelectItemActivity> pickerController = Robolectric.buildActivity(SelectItemActivity.class, pickerPage).setup();
        SelectItemActivity picker = pickerController.get();
        RecyclerView rows = picker.findViewById(R.id.select_item_items);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        assertEquals(2, rows.getChildCount());
        assertEquals("Sami Driver", ((TextView) rows.getChildAt(0).findViewById(R.id.select_item_name)).getText().toString());
        assertEquals("Sami at Tripoli Cabs", ((TextView) rows.getChildAt(1).findViewById(R.id.select_item_name)).getText().toString());

        // A connection that drops while the picker is open signs in again: the picker stays the one,
        // in the background too.
        pickerController.pause().stop();
        StartTest.reconnect(server);
        pickerController.start().resume();

        // Back leaves the app; the picker stays for the driver's return.
        picker.onBackPressed();
        assertFalse(picker.isFinishing());

        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        nextPage(pages, DriverMainActivity.class);

        assertTrue(picker.isFinishing());
        assertEquals("profile-2", account.signedInProfile);
        assertTrue(server.received.stream().anyMatch(m -> m instanceof SignInRequest
                && ((SignInRequest) m).ownerToken != null && "profile-2".equals(((SignInRequest) m).ownerToken.value)));
        assertEquals(List.of(SelectItemActivity.class.getName(), DriverMainActivity.class.getName()), pages);
    }

    /** The pages the app opened that the test has not taken yet. */
    private static final List<Intent> waiting = new ArrayList<>();

    /** Waits for the app to open a page of the class, and returns its intent; the pages opened are listed. */
    private static Intent nextPage(List<String> pages, Class<?> page) throws Exception {
        Intent[] found = new Intent[1];
        await(() -> {
            // Pages of other classes wait their turn.
            for (Intent next : StartTest.startedPages()) {
                pages.add(next.getComponent().getClassName());
                waiting.add(next);
            }
            found[0] = waiting.stream().filter(i -> page.getName().equals(i.getComponent().getClassName())).findFirst().orElse(null);
            return found[0] != null;
        });
        assertTrue("opened: " + pages, found[0] != null);
        waiting.remove(found[0]);
        return found[0];
    }
}
