package trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.api.WalletRequest;
import com.lanviren.taxi.driver.view.DriverPaymentActivity;
import com.lanviren.taxi.driver.view.DriverPaymentChangeActivity;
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
 * takes the driver's comment and the report reaches the server. Job 50: a passenger paying cash
 * who wants change; the change page moves the change to the order's payment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class TripPaymentPagesTest {

    @After
    public void tearDown() throws Exception {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(null);
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void anUnpaidCashOrderIsReportedWithTheReasonAndTheDriversComment() throws Exception {
        try (BackendStandIn server = new BackendStandIn(TripTest.account())) {
            DriverAccount.Order order = server.account.orders.get("7");
            DriverReportUnpaidActivity page = reportPage(server);
            // The page's title is the reason the driver chose.
            assertEquals("The customer has no money", ((TextView) page.findViewById(R.id.report_unpaid_title)).getText().toString());
            // The comment takes up to 255 characters (the page's pattern): the rest is not typed.
            String typed = "Left at the airport " + "x".repeat(280);
            ((EditText) page.findViewById(R.id.report_unpaid_comment)).setText(typed);
            page.findViewById(R.id.report_unpaid_send_button).performClick();
            await(() -> "FINISHED_UNPAID".equals(order.status));
            assertEquals("NO_FUNDS", order.unpaidReason);
            assertEquals(typed.substring(0, 255), order.unpaidComment);
            assertTrue(page.isFinishing());
        }
    }

    /** The toolbar's arrow after a comment was typed leaves the page, and nothing is reported. */
    @Test
    public void theReportPagesArrowLeavesWithoutReporting() throws Exception {
        try (BackendStandIn server = new BackendStandIn(TripTest.account())) {
            DriverReportUnpaidActivity page = reportPage(server);
            ((EditText) page.findViewById(R.id.report_unpaid_comment)).setText("Left at the airport");
            page.findViewById(R.id.toolbar_icon_left).performClick();
            await(page::isFinishing);
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("PAYMENT", server.account.orders.get("7").status);
            assertEquals(null, server.account.orders.get("7").unpaidComment);
        }
    }

    /** The order cancelled by the server while the report page is open: the report page goes with the payment page. */
    @Test
    public void theReportPageClosesWithAnOrderTheServerCancelled() throws Exception {
        try (BackendStandIn server = new BackendStandIn(TripTest.account())) {
            DriverReportUnpaidActivity page = reportPage(server);
            TripTest.cancelOnTheServer(server);
            await(page::isFinishing);
        }
    }

    /** The payment page's report button, then the first reason: the report page opens. */
    private static DriverReportUnpaidActivity reportPage(BackendStandIn server) throws Exception {
        DriverPaymentActivity payment = TripTest.paymentPage(server);
        View report = payment.findViewById(R.id.toolbar_button_right);
        await(() -> "PAYMENT".equals(server.account.orders.get("7").status) && report.getVisibility() == View.VISIBLE);
        report.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog why = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(why.isShowing());
        shadowOf(why).clickOnItem(0);
        DriverReportUnpaidActivity page = Robolectric.buildActivity(DriverReportUnpaidActivity.class,
                TripTest.awaitStarted(DriverReportUnpaidActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void theChangeOfACashPaymentGoesToTheOrdersPaymentFromTheChangePage() throws Exception {
        DriverAccount account = TripTest.account();
        account.orders.get("7").giveChange = true;
        account.balance = 5000;
        // An error no subscriber handles (one that would end the app) is kept, not thrown.
        java.util.List<Throwable> unhandled = StartTest.keepUnhandled();
        try (BackendStandIn server = new BackendStandIn(account)) {
            DriverAccount.Order order = account.orders.get("7");
            DriverPaymentActivity payment = TripTest.paymentPage(server);
            View cash = payment.findViewById(R.id.driver_payment_paid_by_cash_button);
            await(() -> "PAYMENT".equals(order.status) && cash.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, cash.getVisibility());
            cash.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);

            org.robolectric.android.controller.ActivityController<DriverPaymentChangeActivity> shown = Robolectric.buildActivity(
                    DriverPaymentChangeActivity.class, TripTest.awaitStarted(DriverPaymentChangeActivity.class)).setup();
            DriverPaymentChangeActivity first = shown.get();
            // The page shows the wallet's balance, the most the change can be, once it came; the
            // account's currency was asked for at sign-in.
            await(() -> server.received.stream().filter(message -> message instanceof WalletRequest).count() > 1);
            assertTrue(server.received.stream().filter(message -> message instanceof WalletRequest).count() > 1);
            await(() -> "LYD5.000".equals(((EditText) first.findViewById(R.id.payment_change_amount)).getText().toString()));
            assertEquals("LYD5.000", ((EditText) first.findViewById(R.id.payment_change_amount)).getText().toString());
            // More than the balance: the server refuses it, and the page tells the most it may be.
            ((EditText) first.findViewById(R.id.payment_change_amount)).setText("6");
            await(first.findViewById(R.id.payment_change_confirm_button)::isEnabled);
            first.findViewById(R.id.payment_change_confirm_button).performClick();
            await(() -> ((EditText) first.findViewById(R.id.payment_change_amount)).getError() != null);
            // Turned, the page keeps the amount and its error (the balance, loaded again, is the same).
            DriverPaymentChangeActivity page = shown.recreate().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("6", ((EditText) page.findViewById(R.id.payment_change_amount)).getText().toString());
            assertTrue(((EditText) page.findViewById(R.id.payment_change_amount)).getError().toString().startsWith("LYD5.000"));
            View confirm = page.findViewById(R.id.payment_change_confirm_button);
            ((EditText) page.findViewById(R.id.payment_change_amount)).setText("2.850");
            await(confirm::isEnabled);
            synchronized (server.account) {
                // While the server holds its answer, confirm takes no second tap.
                confirm.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(confirm.isEnabled());
            }
            await(() -> "FINISHED_PAID".equals(order.status) && page.isFinishing() && payment.isFinishing());
            assertEquals(Long.valueOf(2850), order.change);
            // The change left the driver's balance.
            assertEquals(2150L, account.balance);
            assertEquals("CASH", order.paidWith);
            assertTrue(payment.isFinishing());
            // The pages closed on the main thread: nothing failed on the way.
            assertEquals(java.util.List.of(), unhandled);
        }
    }
}
