package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.RecipientSearchRequest;
import app.api.WalletRequest;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;
import com.lanviren.taxi.driver.view.account.transfer.DriverRecipientSearchActivity;
import express.libya.driver.R;
import java.util.ArrayList;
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
 * Job 47, the recipient of a credit transfer: from the wallet page ("Transfer credit") the driver
 * searches a recipient by phone; the stand-in answers from the drivers it keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class TransferTest {

    private BackendStandIn server;

    @After
    public void tearDown() throws Exception {
        server.close();
        StartTest.settle();
        ConfigOverrides.clear();
    }

    /** Two drivers on the stand-in: the signed-in one and Omar, whom credit can be sent to. */
    private void accounts() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-stored");
        DriverAccount other = new DriverAccount("+218910000002", "Omar Driver", "profile-2");
        account.otherDrivers.put(other.phone, other);
        server = new BackendStandIn(account);
    }

    /** The work screen, the wallet from its side menu, then the wallet's "Transfer credit". */
    private DriverRecipientSearchActivity openRecipientSearch() throws Exception {
        DriverMainActivity main = WorkScreenTest.openWorkScreen(server);
        WorkScreenTest.tapMenuRow(main, "Wallet");
        await(() -> server.received.stream().anyMatch(m -> m instanceof WalletRequest));
        DriverCreditInfoActivity wallet = Robolectric.buildActivity(DriverCreditInfoActivity.class, next(DriverCreditInfoActivity.class)).setup().get();
        TextView transfer = wallet.findViewById(R.id.credit_info_secondary_text);
        assertEquals("Transfer credit", transfer.getText().toString());
        transfer.performClick();
        return Robolectric.buildActivity(DriverRecipientSearchActivity.class, next(DriverRecipientSearchActivity.class)).setup().get();
    }

    private static Intent next(Class<?> page) throws Exception {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && page.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        assertNotNull(found[0]);
        return found[0];
    }

    private static boolean shows(View page, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void aPhoneTypedOnTheRecipientSearchListsTheDriverTheServerKnows() throws Exception {
        accounts();
        DriverRecipientSearchActivity search = openRecipientSearch();
        ((EditText) search.findViewById(R.id.recipient_search_query)).setText("+218910000002");
        await(() -> server.received.stream().anyMatch(m -> m instanceof RecipientSearchRequest));
        assertEquals("+218910000002", ((RecipientSearchRequest) server.received.stream()
                .filter(m -> m instanceof RecipientSearchRequest).findFirst().get()).phoneNumber);
        View list = search.findViewById(R.id.recipient_search_recipients);
        await(() -> shows(list, "Omar Driver"));
        assertTrue(shows(list, "Omar Driver"));
        assertTrue(shows(list, "+218910000002"));
    }

    @Test
    public void aPhoneNoDriverHasListsNobody() throws Exception {
        accounts();
        DriverRecipientSearchActivity search = openRecipientSearch();
        ((EditText) search.findViewById(R.id.recipient_search_query)).setText("+218919999999");
        await(() -> server.received.stream().anyMatch(m -> m instanceof RecipientSearchRequest));
        Thread.sleep(300);
        RecyclerView list = search.findViewById(R.id.recipient_search_recipients);
        shows(list, "");
        // A typed number the server knows no driver for shows an empty list (the page shows its
        // placeholder only while nothing is typed).
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, list.getChildCount());
    }
}
