package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.api.WalletRequest;
import app.order3.CheckoutScreen;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;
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
import start.StartTest;

/**
 * Job 33, the wallet: from the work screen of a driver signed in with a stored token, the side
 * menu's wallet item opens the wallet page, which shows the balance the stand-in keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class WalletTest {

    private BackendStandIn server;

    @After
    public void tearDown() throws Exception {
        server.close();
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void theSideMenuWalletItemOpensTheWalletWithTheServersBalance() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-stored");
        account.balance = 12550;
        server = new BackendStandIn(account);
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        DriverMainActivity mainPage = WorkScreenTest.openWorkScreen(server);
        WorkScreenTest.tapMenuRow(mainPage, "Wallet");

        // The server's answer may come before the page starts: the page shows it all the same.
        // The wallet is asked for at sign-in and again for the page.
        await(() -> server.received.stream().filter(m -> m instanceof WalletRequest).count() > 1);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        Intent wallet = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(wallet);
        assertEquals(DriverCreditInfoActivity.class.getName(), wallet.getComponent().getClassName());
        assertTrue(app.controllerManager().controller(wallet.getIntExtra("controller_id", -1)) instanceof CheckoutScreen);
        DriverCreditInfoActivity page = Robolectric.buildActivity(DriverCreditInfoActivity.class, wallet).setup().get();
        TextView balance = page.findViewById(R.id.credit_info_wallet_card);
        await(() -> balance.getText().toString().contains("12.550"));
        // 12550 dirhams: the page shows the amount in the currency's own minor unit (1/1000).
        assertTrue(balance.getText().toString(), balance.getText().toString().contains("12.550"));
        assertEquals("Wallet", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        // Loaded, the page shows no progress.
        assertFalse(page.findViewById(R.id.progress).isShown());
    }
}
