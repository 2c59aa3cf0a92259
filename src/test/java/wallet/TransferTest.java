package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import org.robolectric.shadows.ShadowActivity;
import android.app.Dialog;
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
import com.lanviren.taxi.driver.view.account.transfer.DriverSendCreditActivity;
import express.libya.driver.R;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import settings.ConfigOverrides;
import standin.BackendStandIn;
import standin.DriverAccount;
import start.PlayServicesOnDevice;
import start.StartTest;
import work.WorkScreenTest;

/**
 * Jobs 47-49, a credit transfer: from the wallet page ("Transfer credit") the driver searches a
 * recipient by phone, picks the one the stand-in knows and sends credit from the send-credit page;
 * the stand-in moves it between the balances it keeps.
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

    private DriverAccount account;
    private DriverAccount other;

    /** Two drivers on the stand-in: the signed-in one (100 LYD) and Omar (10 LYD), whom credit can be sent to. */
    private void accounts() throws Exception {
        account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-stored");
        account.balance = 100000;
        other = new DriverAccount("+218910000002", "Omar Driver", "profile-2");
        other.balance = 10000;
        account.otherDrivers.put(other.phone, other);
        server = new BackendStandIn(account);
    }

    /** Omar found by his phone on the recipient search and tapped: the send-credit page opens. */
    private DriverSendCreditActivity openSendCredit() throws Exception {
        DriverRecipientSearchActivity search = openRecipientSearch();
        // Typed on the field's number pad, which has no "+".
        ((EditText) search.findViewById(R.id.recipient_search_query)).setText("218910000002");
        RecyclerView list = search.findViewById(R.id.recipient_search_recipients);
        await(() -> shows(list, "Omar Driver"));
        list.getChildAt(0).performClick();
        DriverSendCreditActivity page = Robolectric.buildActivity(DriverSendCreditActivity.class, trip.TripTest.awaitStarted(DriverSendCreditActivity.class)).setup().get();
        View content = page.findViewById(R.id.layout_holder);
        assertTrue(shows(content, "Omar Driver"));
        return page;
    }

    /** The driver types the amount (through the field's key filter) and taps Send once the page takes it. */
    private static void send(DriverSendCreditActivity page, String amount) throws Exception {
        typeTaken(page, amount).performClick();
    }

    /** The driver types the amount (through the field's key filter); the page's Send, once it is on. */
    private static View typeTaken(DriverSendCreditActivity page, String amount) throws Exception {
        EditText field = page.findViewById(R.id.credit_transfer_send_credit_amount);
        field.getText().replace(0, field.length(), amount);
        View button = page.findViewById(R.id.credit_transfer_send_credit_button);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return button.isEnabled();
        });
        return button;
    }

    @Test
    public void creditSentToTheRecipientMovesBetweenTheTwoBalances() throws Exception {
        accounts();
        DriverSendCreditActivity page = openSendCredit();
        assertEquals("Send", ((TextView) page.findViewById(R.id.credit_transfer_send_credit_button)).getText().toString());
        ((EditText) page.findViewById(R.id.credit_transfer_send_credit_notes)).setText("For the fuel");
        // Typed with the Arabic digits and decimal mark, as a Libyan keyboard gives them.
        send(page, "\u0663\u0669\u066B\u0665");
        await(() -> other.balance != 10000);
        synchronized (account) {
            assertEquals(60500, account.balance);
            assertEquals(49500, other.balance);
            assertEquals("For the fuel", other.transactions.get(other.transactions.size() - 1).comment);
        }
        // The page's success dialog tells the sender what went to whom; its OK closes the page.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "Credit sent"));
        assertTrue(shows(dialog.getWindow().getDecorView(), "LYD39.500"));
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        await(page::isFinishing);
    }

    @Test
    public void anAmountAboveTheBalanceShowsThePagesMessageAndMovesNothing() throws Exception {
        accounts();
        DriverSendCreditActivity page = openSendCredit();
        // An amount under the currency's smallest unit sends nothing: Send goes off again.
        View button = typeTaken(page, "1");
        ((EditText) page.findViewById(R.id.credit_transfer_send_credit_amount)).setText("0.0004");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button.isEnabled());
        send(page, "150");
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), "Insufficient funds.");
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals("Insufficient funds.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Its Close shuts the message and leaves the page to change the amount.
        ((android.app.AlertDialog) dialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing() || page.isFinishing());
        synchronized (account) {
            assertEquals(100000, account.balance);
            assertEquals(10000, other.balance);
        }
    }

    /** The work screen, the wallet from its side menu, then the wallet's "Transfer credit". */
    private DriverRecipientSearchActivity openRecipientSearch() throws Exception {
        DriverMainActivity main = WorkScreenTest.openWorkScreen(server);
        WorkScreenTest.tapMenuRow(main, "Wallet");
        await(() -> server.received.stream().filter(m -> m instanceof WalletRequest).count() > 1);
        DriverCreditInfoActivity wallet = Robolectric.buildActivity(DriverCreditInfoActivity.class, trip.TripTest.awaitStarted(DriverCreditInfoActivity.class)).setup().get();
        TextView transfer = wallet.findViewById(R.id.credit_info_secondary_text);
        assertEquals("Transfer credit", transfer.getText().toString());
        transfer.performClick();
        return Robolectric.buildActivity(DriverRecipientSearchActivity.class, trip.TripTest.awaitStarted(DriverRecipientSearchActivity.class)).setup().get();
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

    /** The search type button's dialog: the type picked there shows on the button. */
    @Test
    public void aSearchTypePickedInItsDialogShowsOnTheButton() throws Exception {
        accounts();
        DriverRecipientSearchActivity search = openRecipientSearch();
        TextView type = search.findViewById(R.id.recipient_search_search_type);
        assertEquals("By phone", type.getText().toString());
        type.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        View byName = dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
        assertEquals("By name", ((TextView) byName).getText().toString());
        byName.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("By name", type.getText().toString());
    }

    /** A search the connection lost lists nobody, and the next number typed after the reconnect is searched. */
    @Test
    public void aSearchCutByADropListsNobodyAndTheNextOneIsAsked() throws Exception {
        accounts();
        DriverRecipientSearchActivity search = openRecipientSearch();
        EditText query = search.findViewById(R.id.recipient_search_query);
        assertEquals(java.util.List.of(), StartTest.unhandledAfterADropWhileWaiting(server,
                () -> query.setText("+218910000009")));
        query.setText("+218910000002");
        await(() -> shows(search.findViewById(R.id.recipient_search_recipients), "Omar Driver"));
    }

    /** A search that gets no reply lists nobody, and the next number typed is searched. */
    @Test
    public void aSearchWithNoReplyIsDroppedAndTheNextOneIsAsked() throws Exception {
        accounts();
        DriverRecipientSearchActivity search = openRecipientSearch();
        EditText query = search.findViewById(R.id.recipient_search_query);
        server.on(RecipientSearchRequest.ID, RecipientSearchRequest::new, (connection, request) -> null);
        assertEquals(java.util.List.of(), StartTest.unhandledAfterNoReply(() -> query.setText("+218910000009"),
                () -> server.received.stream().anyMatch(m -> m instanceof RecipientSearchRequest)));
        query.setText("+218910000002");
        await(() -> server.received.stream().filter(m -> m instanceof RecipientSearchRequest).count() == 2);
    }

    /**
     * Job 70: the contacts button of the recipient search opens the device's contact picker; the
     * contact picked comes back to the page that asked (ActivityResultHandler type 0), fills the
     * query with its number and the page lists the driver the server knows for it.
     */
    @Test
    public void aContactPickedOnTheDeviceComesBackToTheSearchAndListsItsDriver() throws Exception {
        accounts();
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        Robolectric.buildContentProvider(DeviceContacts.class).create(info);
        DriverRecipientSearchActivity search = openRecipientSearch();
        search.findViewById(R.id.recipient_search_contacts_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri contact = ContentUris.withAppendedId(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 2);
        shadowOf(search).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));
        assertEquals("+218910000002", ((EditText) search.findViewById(R.id.recipient_search_query)).getText().toString());
        View list = search.findViewById(R.id.recipient_search_recipients);
        await(() -> shows(list, "Omar Driver"));
        assertEquals("+218910000002", ((RecipientSearchRequest) server.received.stream()
                .filter(m -> m instanceof RecipientSearchRequest).findFirst().get()).phoneNumber);
    }

    /** A contact pick the driver backs out of gives no contact: the search keeps what it had and asks nothing. */
    @Test
    public void aCancelledContactPickLeavesTheSearchAsItWas() throws Exception {
        accounts();
        DriverRecipientSearchActivity search = openRecipientSearch();
        search.findViewById(R.id.recipient_search_contacts_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(search).getNextStartedActivityForResult();
        shadowOf(search).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((EditText) search.findViewById(R.id.recipient_search_query)).getText().toString());
        assertTrue(server.received.stream().noneMatch(m -> m instanceof RecipientSearchRequest));
    }

    /** The device's contacts (the contacts app's provider): a phone row per contact, by its id. */
    public static class DeviceContacts extends ContentProvider {
        private static final String[][] ROWS = {{"1", "Hana", "+218910000077"}, {"2", "Omar", "+218910000002"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String id = uri.getLastPathSegment();
            for (String[] row : ROWS) {
                if (!id.equals(row[0]) && id.matches("\\d+")) continue;
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? row[2]
                            : projection[i].equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? row[1] : row[0];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
