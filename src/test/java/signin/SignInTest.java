package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.api.LoginRequest;
import app.api.SignInRequest;
import app.session3.ConnectionState;
import app.storage.TokenStore;
import com.lanviren.taxi.android.presentation.view.AuthActivity;
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.DriverLauncherActivity;
import endpoints.Endpoint;
import express.libya.driver.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import settings.ConfigOverrides;
import standin.BackendStandIn;
import standin.DriverAccount;
import start.PlayServicesOnDevice;
import start.StartTest;

/**
 * Jobs 3 and 4, sign-in by phone from a fresh install: the status page's LOGIN opens the sign-in
 * page, where the driver picks the country code and types the number; the code the server sends
 * to that phone, typed on the code page, signs the driver in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class SignInTest {
    private static final String PHONE = "+218910000001";

    private BackendStandIn server;
    private DriverApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendStandIn(new DriverAccount(PHONE, "Sami Driver", "profile-1"));
        ConfigOverrides.set(Endpoint.SERVERS_SETTING, server.url());
        app = DriverApp.from(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        StartTest.settle();
        ConfigOverrides.clear();
        android.animation.ValueAnimator.setDurationScale(1f);
    }

    @Test
    public void theCodeSentToThePhoneSignsTheDriverIn() throws Exception {
        server.account.resendAfterMillis = 600_000;
        // The countdown's bar would otherwise move Robolectric's clock to its end.
        android.animation.ValueAnimator.setDurationScale(0f);
        AuthActivity signIn = signInPage();
        pickCountryCode(signIn, "218");
        // Typed as written at home, with the trunk 0.
        type(signIn, R.id.edit_phone_text_field, "091 000 0001");
        // The button keeps its caption: no presenter sets one.
        assertEquals("Get code", ((TextView) signIn.findViewById(R.id.auth_request_code_button)).getText().toString());
        signIn.findViewById(R.id.auth_request_code_button).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(server.account.codes.containsKey(PHONE));

        IdentityCodeActivity codePage = open(IdentityCodeActivity.class);
        assertEquals("Enter the code we sent to +218 910000001", ((TextView) codePage.findViewById(R.id.sms_code_message)).getText().toString());
        assertFalse(((TextView) codePage.findViewById(R.id.sms_code_agreement_text)).getText().toString().contains("%1$s"));
        // A new code may not be asked for before the server's deadline.
        assertFalse(codePage.findViewById(R.id.sms_code_tryagain).isShown());
        synchronized (server.account) {
            type(codePage, R.id.sms_code_edit, server.account.codes.get(PHONE));
            // Turned while the code is checked, the page still shows it loading and takes no other code.
            Activity turned = lastPage.recreate().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, turned.findViewById(R.id.sms_code_progress).getVisibility());
            assertFalse(turned.findViewById(R.id.sms_code_edit).isEnabled());
        }
        await(() -> app.sessionManager.currentState == ConnectionState.SignedIn);

        assertEquals(ConnectionState.SignedIn, app.sessionManager.currentState);
        SignInRequest signInRequest = (SignInRequest) server.received.stream().filter(m -> m instanceof SignInRequest).findFirst().get();
        assertTrue(server.account.accessTokens.contains(signInRequest.accessToken.value));
        assertEquals(signInRequest.accessToken.value,
                app.sessionManager.tokenStore.preferences.getString(TokenStore.ACCESS_TOKEN_TAG, null));
        assertEquals(1, app.sessionManager.profile.profiles.size());
        assertTrue(server.account.signedIn.contains(app.sessionManager.sessionKey.value));
    }

    @Test
    public void aWrongCodeShowsThePageErrorAndTheDriverMayAskForANewOne() throws Exception {
        IdentityCodeActivity codePage = codePage();
        assertTrue(server.account.codes.containsKey(PHONE));
        String issued = server.account.codes.get(PHONE);
        type(codePage, R.id.sms_code_edit, issued.equals("1111") ? "2222" : "1111");
        await(() -> "The code is not valid".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("The code is not valid", ShadowToast.getTextOfLatestToast());
        assertNotEquals(ConnectionState.SignedIn, app.sessionManager.currentState);
        assertFalse(server.received.stream().anyMatch(m -> m instanceof SignInRequest));
        assertEquals(issued, server.account.codes.get(PHONE));
        assertFalse(codePage.isFinishing());

        // Turned, the page is made again with the code it held, which is not sent again.
        Activity turned = lastPage.recreate().get();
        // The page offers a new code: the phone is sent one again, once for a second tap while it waits.
        synchronized (server.account) {
            turned.findViewById(R.id.sms_code_tryagain).performClick();
            turned.findViewById(R.id.sms_code_tryagain).performClick();
        }
        await(() -> codeRequests() == 2);
        Thread.sleep(300);
        assertEquals(2, codeRequests());
        assertEquals(1, server.received.stream().filter(m -> m instanceof LoginRequest && ((LoginRequest) m).code != null).count());

        // Its terms link opens the terms in the web browser page.
        turned.findViewById(R.id.sms_code_terms_and_conditions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WebBrowserActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A code check the server never answers: once it has timed out, the driver may type again. */
    @Test
    public void aCodeCheckWithNoReplyEndsItsProgress() throws Exception {
        IdentityCodeActivity codePage = codePage();
        server.on(LoginRequest.ID, LoginRequest::new, (connection, request) -> null);
        type(codePage, R.id.sms_code_edit, server.account.codes.get(PHONE));
        Thread.sleep(31000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, codePage.findViewById(R.id.sms_code_progress).getVisibility());
        assertTrue(codePage.findViewById(R.id.sms_code_edit).isEnabled());
    }

    /** The code page, opened by Get code for the driver's number. */
    private IdentityCodeActivity codePage() throws InterruptedException {
        AuthActivity signIn = signInPage();
        pickCountryCode(signIn, "218");
        type(signIn, R.id.edit_phone_text_field, "910000001");
        signIn.findViewById(R.id.auth_request_code_button).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return open(IdentityCodeActivity.class);
    }

    /** The requests for a code (a login request without one) the server has had. */
    private long codeRequests() {
        return server.received.stream().filter(m -> m instanceof LoginRequest && ((LoginRequest) m).code == null).count();
    }

    @Test
    public void anEmptyNumberShowsTheFieldErrorAndSendsNothing() throws Exception {
        AuthActivity signIn = signInPage();
        pickCountryCode(signIn, "218");
        signIn.findViewById(R.id.auth_request_code_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Invalid national number", String.valueOf(((TextView) signIn.findViewById(R.id.edit_phone_text_field)).getError()));
        assertFalse(server.received.stream().anyMatch(m -> m instanceof LoginRequest));
        assertTrue(server.account.codes.isEmpty());

        // Fixed, the number's error is gone, and it does not come back when the page is made again.
        type(signIn, R.id.edit_phone_text_field, "910000001");
        assertNull(((TextView) signIn.findViewById(R.id.edit_phone_text_field)).getError());
        assertNull(((TextView) lastPage.recreate().get().findViewById(R.id.edit_phone_text_field)).getError());

        // The page's terms button opens the terms in the web browser page.
        lastPage.get().findViewById(R.id.auth_terms_and_conditions_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WebBrowserActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Pages are drawn edge to edge: the sign-in page and the code page keep clear of the bars and the keyboard. */
    @Test
    public void pagesKeepClearOfTheSystemBarsAndTheKeyboard() throws Exception {
        AuthActivity signIn = signInPage();
        assertClearOfBarsAndKeyboard(signIn);
        pickCountryCode(signIn, "218");
        type(signIn, R.id.edit_phone_text_field, "910000001");
        signIn.findViewById(R.id.auth_request_code_button).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertClearOfBarsAndKeyboard(open(IdentityCodeActivity.class));
    }

    /** The page's layout lies between the status bar and the keyboard. */
    private static void assertClearOfBarsAndKeyboard(Activity page) {
        int[] span = StartTest.spanBetweenBars(page, ((ViewGroup) page.findViewById(R.id.layout_holder)).getChildAt(0));
        assertTrue(span[0] >= 63);
        assertTrue(span[1] <= 1920 - 700);
    }

    /** The start as a fresh install: the status page asks to sign in, and its LOGIN opens the sign-in page. */
    private AuthActivity signInPage() throws InterruptedException {
        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        SignInStatusActivity status = open(SignInStatusActivity.class);
        TextView title = status.findViewById(R.id.sign_in_status_title);
        await(() -> "Sign in required".equals(title.getText().toString()));
        status.findViewById(R.id.sign_in_status_primary_button).performClick();
        return open(AuthActivity.class);
    }

    /** The country button asks for the code; the driver types it and confirms. */
    public static void pickCountryCode(AuthActivity page, String code) {
        // The button shows before a code is picked: the driver has something to tap.
        assertTrue(page.findViewById(R.id.edit_flag_button).getWidth() > 0);
        page.findViewById(R.id.edit_flag_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+" + code, ((TextView) page.findViewById(R.id.edit_flag_text)).getText().toString());
    }

    private static void type(Activity page, int field, String text) {
        ((EditText) page.findViewById(field)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last page opened. */
    private static org.robolectric.android.controller.ActivityController<? extends Activity> lastPage;

    /** The page the app started last, which must be of this class, shown. */
    private static <T extends Activity> T open(Class<T> pageClass) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(pageClass.getName(), next.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(pageClass, next).setup();
        lastPage = controller;
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }
}
