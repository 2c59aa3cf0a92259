package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import app.api.TopUpMethod;
import app.chat.LinkPresenter;
import app.chat.WalletTopUpPresenter;
import app.presentation.view.Card3DSecureBridge;
import com.lanviren.taxi.android.presentation.view.Card3DSecureActivity;
import com.lanviren.taxi.android.presentation.view.TopUpActivity;
import com.lanviren.taxi.driver.DriverApp;
import express.libya.driver.R;
import io.reactivex.rxjava3.observers.TestObserver;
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

/**
 * Job 42, a card check: a card payment the provider holds for its 3-D Secure check opens the check
 * page at the provider's redirect url; the page's script reports the check passed, and the page
 * closes with the payment not cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class CardsTest {
    private BackendStandIn server;

    @After
    public void tearDown() throws Exception {
        server.close();
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void aCardCheckShowsItsPageAndItsCallbackFinishesIt() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-stored");
        account.topUpMethods.add(TopUpMethod.BY_MPESA);
        server = new BackendStandIn(account);
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        TopUpTest.tap(TopUpTest.openWallet(server), "Top up");
        Intent next = trip.TripTest.awaitStarted(TopUpActivity.class);
        WalletTopUpPresenter topUp = (WalletTopUpPresenter) app.controllerManager().controller(next.getIntExtra("controller_id", -1));

        // The top-up's card check step, for the url a held card payment gives.
        String url = "https://check.provider.example/3ds/1";
        TestObserver<Object> cancelled = topUp.open3dsChallenge(url, topUp.paymentParams.walletId).rx().test();
        Intent checkIntent = trip.TripTest.awaitStarted(Card3DSecureActivity.class);
        LinkPresenter check = (LinkPresenter) app.controllerManager().controller(checkIntent.getIntExtra("controller_id", -1));
        Card3DSecureActivity page = Robolectric.buildActivity(Card3DSecureActivity.class, checkIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.card_3d_secure_webview)).getLastLoadedUrl());

        // The provider's page calls the page's script bridge once the check passed.
        new Card3DSecureBridge(page).on3dsRequestCompleted();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(check.succeeded);
        assertTrue(page.isFinishing());
        cancelled.assertValue(false);
    }
}
