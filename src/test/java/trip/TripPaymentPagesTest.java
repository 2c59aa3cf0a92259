package trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import com.lanviren.taxi.driver.view.DriverPaymentActivity;
import com.lanviren.taxi.driver.view.DriverReportUnpaidActivity;
import express.libya.driver.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import settings.ConfigOverrides;
import standin.BackendStandIn;
import standin.DriverAccount;
import start.PlayServicesOnDevice;
import start.StartTest;

/**
 * Job 51: the trip's payment page reports a cash order the passenger did not pay; the report page
 * takes the driver's comment and the report reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class TripPaymentPagesTest {

    @After
    public void tearDown() throws Exception {
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void anUnpaidCashOrderIsReportedWithTheReasonAndTheDriversComment() throws Exception {
        try (BackendStandIn server = new BackendStandIn(TripTest.account())) {
            DriverAccount.Order order = server.account.orders.get("7");
            DriverPaymentActivity payment = TripTest.paymentPage(server);
            View report = payment.findViewById(R.id.toolbar_button_right);
            await(() -> "PAYMENT".equals(order.status) && report.getVisibility() == View.VISIBLE);
            report.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog why = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(why.isShowing());
            shadowOf(why).clickOnItem(0);

            DriverReportUnpaidActivity page = Robolectric.buildActivity(DriverReportUnpaidActivity.class,
                    TripTest.awaitStarted(DriverReportUnpaidActivity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(TripTest.texts(page.getWindow().getDecorView()).toString(),
                    TripTest.texts(page.getWindow().getDecorView()).contains("Not enough funds on your balance."));
            ((EditText) page.findViewById(R.id.report_unpaid_comment)).setText("Left at the airport");
            page.findViewById(R.id.report_unpaid_send_button).performClick();
            await(() -> "FINISHED_UNPAID".equals(order.status));
            assertEquals("NO_FUNDS", order.unpaidReason);
            assertEquals("Left at the airport", order.unpaidComment);
            assertTrue(page.isFinishing());
        }
    }
}
