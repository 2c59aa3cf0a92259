package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.AccountActionType;
import app.api.AccountRequest;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;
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
import start.PlayServicesOnDevice;
import start.StartTest;
import work.WorkScreenTest;

/**
 * Jobs 33-35, the wallet's menu and its transactions: from the work screen of a driver signed in
 * with a stored token, the wallet page shows the menu the stand-in's account offers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class LedgerTest {

    private BackendStandIn server;

    @After
    public void tearDown() throws Exception {
        server.close();
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void theWalletShowsTheMenuTheAccountOffers() throws Exception {
        DriverAccount account = account();
        account.accountActions.add(AccountActionType.PAYOUT);
        server = new BackendStandIn(account);
        DriverCreditInfoActivity page = openWallet(server);

        RecyclerView menu = page.findViewById(R.id.credit_info_list);
        await(() -> rowTexts(menu, R.id.credit_info_item_title).contains("Transaction history"));
        assertEquals(List.of("Payout", "Transaction history"), rowTexts(menu, R.id.credit_info_item_title));
    }

    static DriverAccount account() {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-stored");
        return account;
    }

    /** The wallet page, opened from the side menu once the server's account info has come. */
    static DriverCreditInfoActivity openWallet(BackendStandIn server) throws Exception {
        WorkScreenTest.tapMenuRow(WorkScreenTest.openWorkScreen(server), "Wallet");
        await(() -> server.received.stream().anyMatch(m -> m instanceof AccountRequest));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        Intent wallet = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(wallet);
        assertEquals(DriverCreditInfoActivity.class.getName(), wallet.getComponent().getClassName());
        return Robolectric.buildActivity(DriverCreditInfoActivity.class, wallet).setup().get();
    }

    /** The texts of the view viewId in each row the list shows, once laid out. */
    static List<String> rowTexts(RecyclerView list, int viewId) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(viewId);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }
}
