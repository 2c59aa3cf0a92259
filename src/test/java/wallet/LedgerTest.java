/*
 * Drives the driver app's wallet under Robolectric against a BackendStandIn built from a
 * DriverAccount. Each screen test opens the work screen, taps the side menu's Wallet, and reaches
 * each later page by taking the intent just started and building that activity by hand. The static
 * helpers do the layout and tapping: rowTexts idles the main looper and lays a RecyclerView out so
 * its rows exist, and tapRow clicks the first row showing a given text. One test checks
 * TransactionsSource's filter bounds directly, with no server and no screen.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.AccountActionType;
import app.api.AccountRequest;
import app.api.TransactionFilter;
import app.api.TransactionList;
import app.api.WalletEntry;
import app.deps.StreamHolder;
import app.payment4.TransactionsSource;
import app.session.ResetSignal;
import com.lanviren.taxi.android.presentation.view.TransactionDetailsActivity;
import com.lanviren.taxi.android.presentation.view.TransactionsActivity;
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
 * with a stored token, the wallet page shows the menu the stand-in's account offers; its
 * "Transaction history" lists the stand-in's transactions, which a filter narrows, and a tapped
 * one opens its details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class LedgerTest {

    /**
     * Set by each test that talks to a server; the filter-bounds test never sets it.
     */
    private BackendStandIn server;

    @After
    public void tearDown() throws Exception {
        // Null when the test built no server, so there is nothing to close.
        if (server != null) {
            server.close();
        }
        // Runs even without a server, so each test starts with settled state and no config
        // overrides left from the one before.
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
        // Waits for the last row, then checks the order: the account's PAYOUT action gives a
        // "Payout" row ahead of the history row.
        await(() -> rowTexts(menu, R.id.credit_info_item_title).contains("Transaction history"));
        assertEquals(List.of("Payout", "Transaction history"), rowTexts(menu, R.id.credit_info_item_title));
    }

    @Test
    public void theTransactionHistoryListsTheTransactionsAndAFilterNarrowsThem() throws Exception {
        DriverAccount account = account();
        long now = System.currentTimeMillis();
        // Two days back stays inside the "Last 30 days" filter; forty days back falls outside it,
        // so the filter narrows the list from 2 rows to 1.
        account.transactions.add(new DriverAccount.Transaction("transaction-1", now - 2 * DAY, 5000, "Top-up by card"));
        account.transactions.add(new DriverAccount.Transaction("transaction-2", now - 40 * DAY, -1500, null));
        server = new BackendStandIn(account);
        TransactionsActivity page = openTransactions(server);

        RecyclerView list = page.findViewById(R.id.transactions_list);
        await(() -> rowTexts(list, R.id.transaction_amount).size() == 2);
        // The amount 5000 shows as "5.000", three digits after the point, and the newer
        // transaction comes first.
        assertTrue(rowTexts(list, R.id.transaction_amount).get(0).contains("5.000"));
        assertEquals("Transactions", ((TextView) page.findViewById(R.id.transactions_title)).getText().toString());
        // The page sets no back arrow of its own: the layout's stays.
        assertNotNull(((ImageView) page.findViewById(R.id.toolbar_icon_left)).getDrawable());

        // The filter list is itself a RecyclerView, so its rows are tapped by text like any other
        // list.
        tapRow(page.findViewById(R.id.transactions_filter_list), "Last 30 days");
        await(() -> rowTexts(list, R.id.transaction_amount).size() == 1);
        assertTrue(rowTexts(list, R.id.transaction_amount).get(0).contains("5.000"));
        tapRow(page.findViewById(R.id.transactions_filter_list), "All");
        await(() -> rowTexts(list, R.id.transaction_amount).size() == 2);
    }

    @Test
    public void aTransactionJustAfterMidnightIsUnderItsOwnDaySummerTimeOrNot() throws Exception {
        // Berlin's offset differs in July (+2) and January (+1), so both midnights are tried; the
        // finally block restores the default even when an assertion fails.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Berlin"));
        try {
            DriverAccount account = account();
            // 10 July 2026, 00:30 summer time (+2), and 10 January 2026, 00:30 winter time (+1).
            account.transactions.add(new DriverAccount.Transaction("transaction-1", 1783636200000L, 5000, "Top-up by card"));
            account.transactions.add(new DriverAccount.Transaction("transaction-2", 1768001400000L, 5000, "Top-up by card"));
            server = new BackendStandIn(account);
            RecyclerView list = openTransactions(server).findViewById(R.id.transactions_list);
            await(() -> rowTexts(list, R.id.transaction_amount).size() == 2);
            // Every text in the list is searched, not just the amount view, because the date may
            // sit in any text view of the list.
            List<String> texts = allTexts(list);
            assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.contains("10 July")) && texts.stream().anyMatch(text -> text.contains("10 January")));
        } finally {
            // A null argument resets the JVM default zone to the one it started with, so later
            // tests are not left in Berlin time.
            java.util.TimeZone.setDefault(null);
        }
    }

    @Test
    public void aTappedTransactionOpensItsDetails() throws Exception {
        DriverAccount account = account();
        account.transactions.add(new DriverAccount.Transaction("transaction-1", System.currentTimeMillis() - 2 * DAY, 5000, "Top-up by card"));
        server = new BackendStandIn(account);
        TransactionsActivity transactions = openTransactions(server);
        RecyclerView list = transactions.findViewById(R.id.transactions_list);
        await(() -> rowTexts(list, R.id.transaction_amount).size() == 1);

        // The row is found by the amount text it shows, as read from the list itself.
        tapRow(list, rowTexts(list, R.id.transaction_amount).get(0));
        // Robolectric records the start without running it; getNextStartedActivity pops that
        // intent so the page can be built from it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TransactionDetailsActivity.class.getName(), next.getComponent().getClassName());
        TransactionDetailsActivity page = Robolectric.buildActivity(TransactionDetailsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = page.findViewById(R.id.page_title);
        await(() -> title.getText().toString().contains("5.000"));
        assertEquals("Top-up by card", ((TextView) page.findViewById(R.id.transaction_details_comment_value)).getText().toString());
        List<String> fields = rowTexts(page.findViewById(R.id.transaction_details_fields), R.id.transaction_details_field_name);
        // The details list names its fields in this order: Total, then Date, then Time.
        assertEquals(List.of("Total", "Date", "Time"), fields);
    }

    @Test
    public void aFilterThatLeavesNoneShowsThePlaceholder() throws Exception {
        DriverAccount account = account();
        account.transactions.add(new DriverAccount.Transaction("transaction-1", System.currentTimeMillis() - 40 * DAY, -1500, null));
        server = new BackendStandIn(account);
        TransactionsActivity page = openTransactions(server);
        RecyclerView list = page.findViewById(R.id.transactions_list);
        View placeholder = page.findViewById(R.id.transactions_empty_placeholder);
        await(() -> rowTexts(list, R.id.transaction_amount).size() == 1);
        // While one row shows, the empty placeholder is hidden.
        assertEquals(View.GONE, placeholder.getVisibility());

        // The only transaction is 40 days old, so "Last 30 days" leaves no rows and the
        // placeholder must appear.
        tapRow(page.findViewById(R.id.transactions_filter_list), "Last 30 days");
        await(() -> placeholder.getVisibility() == View.VISIBLE);
        assertEquals(0, rowTexts(list, R.id.transaction_amount).size());
        assertEquals("No transactions yet", ((TextView) page.findViewById(R.id.transactions_empty_placeholder_text)).getText().toString());
    }

    @Test
    public void aFiltersBoundsAreInclusiveAndAMissingBoundIsOpen() {
        m70.h_2<Object> answers = new m70.h_2<>();
        // A source built straight on the stream, with no activity or server, to test the filter on
        // its own.
        TransactionsSource source = new TransactionsSource(new StreamHolder(answers), new ResetSignal());
        TransactionList transactions = new TransactionList();
        transactions.items = new ArrayList<>();
        for (long time : new long[] {100, 200, 300}) {
            WalletEntry entry = new WalletEntry();
            entry.time = time;
            transactions.items.add(entry);
        }
        // The list is pushed before any filter is applied, so the source already holds it when
        // times() subscribes.
        answers.onNext(transactions);

        TransactionFilter filter = new TransactionFilter();
        // With from 200, 200 itself is kept: the lower bound is inclusive. Adding to 200 keeps
        // only 200, and clearing from reopens the lower end, giving 100 and 200.
        filter.from = 200L;
        assertEquals(List.of(200L, 300L), times(source, filter));
        filter.to = 200L;
        assertEquals(List.of(200L), times(source, filter));
        filter.from = null;
        assertEquals(List.of(100L, 200L), times(source, filter));
    }

    private static List<Long> times(TransactionsSource source, TransactionFilter filter) {
        List<Long> times = new ArrayList<>();
        // The list is read after the subscription is disposed, so only entries delivered during
        // subscribe are counted.
        source.filteredTransactions(filter).subscribe((p60.f_2) entry -> times.add(((WalletEntry) entry).time)).dispose();
        return times;
    }

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 86_400_000L;

    /** The transactions page, opened from the wallet menu's "Transaction history". */
    static TransactionsActivity openTransactions(BackendStandIn server) throws Exception {
        // The wallet menu row must appear before the tap, which tapWalletRow waits for.
        tapWalletRow(openWallet(server), "Transaction history");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TransactionsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TransactionsActivity.class, next).setup().get();
    }

    /** Taps the wallet menu's row titled title once the wallet lists it. */
    static void tapWalletRow(DriverCreditInfoActivity wallet, String title) throws Exception {
        RecyclerView menu = wallet.findViewById(R.id.credit_info_list);
        await(() -> rowTexts(menu, R.id.credit_info_item_title).contains(title));
        tapRow(menu, title);
    }

    /** Taps the row of the list that shows text. */
    static void tapRow(RecyclerView list, String text) {
        // Called only for its side effects of idling the main looper and laying the list out;
        // viewId 0 makes it collect nothing.
        rowTexts(list, 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matches a whole text exactly and clicks only the first matching row; rows outside
            // the 1920-pixel layout are not children and cannot match.
            if (allTexts(row).contains(text)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("No row shows " + text);
    }

    /**
     * Depth-first: a TextView, including subclasses such as buttons, gives its own text, and a
     * ViewGroup gives its children's texts in order.
     */
    private static List<String> allTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(allTexts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static DriverAccount account() {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        // The stored token lets the work screen open already signed in, with no login step.
        account.accessTokens.add("token-stored");
        return account;
    }

    /** The wallet page, opened from the side menu once the server's account info has come. */
    static DriverCreditInfoActivity openWallet(BackendStandIn server) throws Exception {
        WorkScreenTest.tapMenuRow(WorkScreenTest.openWorkScreen(server), "Wallet");
        // Waits until the server has received the account request the wallet needs before the page
        // is built.
        await(() -> server.received.stream().anyMatch(m -> m instanceof AccountRequest));
        // A fixed 200 ms pause rather than a condition, leaving time for work the answer posts to
        // reach the main looper before it is drained.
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
        // A RecyclerView creates its child rows only when laid out, so without this measure and
        // layout getChildCount would stay 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // With viewId 0 nothing is looked up, and rows lacking the view are skipped rather
            // than failing.
            TextView text = viewId == 0 ? null : list.getChildAt(i).findViewById(viewId);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }
}
