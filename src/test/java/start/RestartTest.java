package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;
import app.api.SignInRequest;
import app.storage.TokenStore;
import com.lanviren.taxi.android.presentation.view.AuthActivity;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.driver.DriverLauncherActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;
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
 * A start with the token the driver signed in with before (job 1 after job 4, issue item 7): the
 * app signs in with it and goes where the signed-in account leads: the work screen for a driver
 * with a profile, the registration for a new account, the status page's refusal where the server
 * allows no public sign-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class RestartTest {
    private BackendStandIn server;

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.close();
        }
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void aStoredTokenSignsInAndOpensTheWorkScreenWithoutTheSignInPage() throws Exception {
        // An existing driver's token with public sign-up allowed: two pages, the status page and
        // the one the sign-in leads to.
        List<String> pages = startWithStoredToken(false, true, 2);

        assertTrue(server.received.stream().anyMatch(m -> m instanceof SignInRequest
                && "token-stored".equals(((SignInRequest) m).accessToken.value)));
        // Index 0 is the status page, so index 1 is where the sign-in led.
        assertEquals(DriverMainActivity.class.getName(), pages.get(1));
        assertFalse(pages.contains(AuthActivity.class.getName()));
    }

    @Test
    public void aNewAccountRegisters() throws Exception {
        assertEquals(UserInfoActivity.class.getName(), startWithStoredToken(true, true, 2).get(1));
    }

    @Test
    public void aNewAccountIsToldWhereTheServerAllowsNoSignUp() throws Exception {
        // Only one page is awaited, because the refusal shows on the status page itself.
        List<String> pages = startWithStoredToken(true, false, 1);
        // The status page is built from the saved intent only after sign-in, so its texts are read
        // once the server has answered.
        SignInStatusActivity status = Robolectric.buildActivity(SignInStatusActivity.class, statusIntent).setup().get();
        await(() -> "Could not sign in.".equals(text(status, R.id.sign_in_status_subtitle)));

        assertEquals(1, pages.size());
        assertEquals("Error", text(status, R.id.sign_in_status_title));
        assertEquals("Could not sign in.", text(status, R.id.sign_in_status_subtitle));
    }

    @Test
    public void aTokenTheServerNoLongerHonoursIsLoggedOutAndTheDriverAskedToSignIn() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        server = new BackendStandIn(account);
        ConfigOverrides.set(Endpoint.SERVERS_SETTING, server.url());
        SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("driver_app", Context.MODE_PRIVATE);
        // commit writes at once, so the launcher finds the token when it starts.
        stored.edit().putString(TokenStore.ACCESS_TOKEN_TAG, "token-revoked").commit();

        // The launcher's first started page is the status page, taken here without waiting for
        // sign-in.
        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        SignInStatusActivity status = Robolectric.buildActivity(SignInStatusActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        await(() -> "Error".equals(text(status, R.id.sign_in_status_title)));
        // The secondary button on the error page must log out. The test later checks that the
        // stored token is gone.
        status.findViewById(R.id.sign_in_status_secondary_button).performClick();
        await(() -> "Sign in required".equals(text(status, R.id.sign_in_status_title)));

        assertEquals("Sign in required", text(status, R.id.sign_in_status_title));
        assertFalse(stored.contains(TokenStore.ACCESS_TOKEN_TAG));
    }

    /** The first page the app opened: the sign-in status page. */
    private Intent statusIntent;

    /**
     * Starts the app with a stored token the server honours (for a new account with no profile, or
     * for the driver's), and returns the pages it opened, in order, once it has signed in and
     * opened that many.
     */
    private List<String> startWithStoredToken(boolean newAccount, boolean publicSignUp, int count) throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.publicSignUp = publicSignUp;
        (newAccount ? account.newAccountTokens : account.accessTokens).add("token-stored");
        server = new BackendStandIn(account);
        ConfigOverrides.set(Endpoint.SERVERS_SETTING, server.url());
        RuntimeEnvironment.getApplication().getSharedPreferences("driver_app", Context.MODE_PRIVATE).edit()
                .putString(TokenStore.ACCESS_TOKEN_TAG, "token-stored").commit();

        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        List<Intent> started = new ArrayList<>();
        // startedPages drains Robolectric's queue on each call, so pages from every poll are
        // appended in order. The wait also needs a recorded sign-in, not just enough pages.
        await(() -> {
            started.addAll(StartTest.startedPages());
            return started.size() >= count && !account.signedIn.isEmpty();
        });
        // Kept for tests that open the status page themselves after the wait.
        statusIntent = started.get(0);
        List<String> pages = new ArrayList<>();
        // Class names, compared against getName() in the assertions.
        started.forEach(page -> pages.add(page.getComponent().getClassName()));
        return pages;
    }

    private static String text(SignInStatusActivity page, int id) {
        // The id must name a TextView on the page, or the cast fails.
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
