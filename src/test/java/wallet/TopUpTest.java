package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.OrderStatus;
import app.api.PaymentSettingsRequest;
import app.api.TopUpMethod;
import app.chat.TopUpMethodsPresenter;
import app.chat.WalletTopUpPresenter;
import app.order3.CheckoutScreen;
import app.pix.PixDetailsPresenter;
import com.lanviren.taxi.android.presentation.view.pix.PixDetailsActivity;
import com.lanviren.taxi.android.presentation.view.TopUpActivity;
import com.lanviren.taxi.android.presentation.view.TopUpStatusActivity;
import com.lanviren.taxi.android.presentation.view.SelectTopUpMethodActivity;
import com.lanviren.taxi.android.presentation.view.CreditCardsActivity;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;
import express.libya.driver.R;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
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
 * Job 36, a top-up's method: on the wallet page the driver taps "Top up"; of the top-up methods
 * the server offers, the driver picks one on the top-up methods page. A card top-up with no card
 * linked goes on to the saved cards page (job 40). A method with no step of its own goes on to the
 * amount page (job 37), whose amount goes to the top-up's confirmation (job 38, how far it reaches).
 * A card top-up with a card linked is charged (job 38): not paid, the balance stays; paid (the
 * test has the provider's stand-in pay), the balance grows and the status page shows it (job 39).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class TopUpTest {
    private BackendStandIn server;

    /**
     * The wallet's notices are snackbars, and the library shows one at a time from a static: one a
     * test before left showing would hold this test's back, so each test starts as a new process does.
     */
    @Before
    public void forgetSnackbarsShownBefore() throws Exception {
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void topUpOffersTheServersMethodsToPickFrom() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-stored");
        account.topUpMethods.add(TopUpMethod.BY_CARD);
        // A method no Android device pays with is not offered.
        account.topUpMethods.add(TopUpMethod.BY_STRIPE_APPLE_PAY);
        account.topUpMethods.add(TopUpMethod.BY_FAWRY);
        server = new BackendStandIn(account);
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        DriverCreditInfoActivity wallet = openWallet(server);

        tap(wallet, "Top up");
        Intent next = trip.TripTest.awaitStarted(SelectTopUpMethodActivity.class);
        TopUpMethodsPresenter presenter = (TopUpMethodsPresenter) app.controllerManager().controller(next.getIntExtra("controller_id", -1));
        SelectTopUpMethodActivity page = Robolectric.buildActivity(SelectTopUpMethodActivity.class, next).setup().get();
        RecyclerView methods = page.findViewById(R.id.select_top_up_method_methods);
        layOut(methods);
        // The server's methods, in its order, named as the app names them.
        assertEquals(2, methods.getChildCount());
        assertEquals("Card", ((TextView) methods.getChildAt(0).findViewById(R.id.method_name)).getText().toString());
        assertEquals("Fawry", ((TextView) methods.getChildAt(1).findViewById(R.id.method_name)).getText().toString());

        methods.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TopUpMethod.BY_CARD, presenter.selectedMethod);
        assertTrue(page.isFinishing());

        // No card is linked yet: the saved cards page opens, with none.
        Intent cardsIntent = trip.TripTest.awaitStarted(CreditCardsActivity.class);
        CreditCardsActivity cards = Robolectric.buildActivity(CreditCardsActivity.class, cardsIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cards", ((TextView) cards.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(0, ((RecyclerView) cards.findViewById(R.id.cards_recycler)).getAdapter().getItemCount());
        assertTrue(((TextView) cards.findViewById(R.id.cards_empty_placeholder_text)).getText().toString().startsWith("Add a card"));
        // Left with no card linked, the top-up stops there.
        cards.findViewById(R.id.toolbar_icon_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cards.isFinishing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void topUpWithNoMethodOfferedTellsTheDriverToAddCreditInTheOffice() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-stored");
        server = new BackendStandIn(account);
        DriverCreditInfoActivity wallet = openWallet(server);

        tap(wallet, "Top up");
        assertTrue(trip.TripTest.texts(wallet.getWindow().getDecorView()).contains("Not enough credit. Add credit in the office."));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void closingTheMethodsPagePicksNone() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-stored");
        account.topUpMethods.add(TopUpMethod.BY_CARD);
        account.topUpMethods.add(TopUpMethod.BY_PIX);
        server = new BackendStandIn(account);
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        tap(openWallet(server), "Top up");
        Intent next = trip.TripTest.awaitStarted(SelectTopUpMethodActivity.class);
        TopUpMethodsPresenter presenter = (TopUpMethodsPresenter) app.controllerManager().controller(next.getIntExtra("controller_id", -1));
        SelectTopUpMethodActivity page = Robolectric.buildActivity(SelectTopUpMethodActivity.class, next).setup().get();

        page.findViewById(R.id.select_top_up_method_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals(null, presenter.selectedMethod);
        // The top-up stops there: no other page of it opens.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(started.getComponent().getClassName(), started.getComponent().getClassName().equals(CreditCardsActivity.class.getName()));
        }
    }

    @Test
    public void theAmountTypedGoesToTheTopUp() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-stored");
        account.topUpMethods.add(TopUpMethod.BY_MPESA);
        server = new BackendStandIn(account);
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        // One method: no methods page; an M-Pesa top-up has no step of its own before the payment
        // step (PaymentSupplier 7), which opens the amount page.
        tap(openWallet(server), "Top up");
        Intent next = trip.TripTest.awaitStarted(TopUpActivity.class);
        app.order3.WalletTopUpPresenter amountStep = (app.order3.WalletTopUpPresenter) app.controllerManager().controller(next.getIntExtra("controller_id", -1));
        assertEquals(model.TopUpType.BY_MPESA, amountStep.params.topUpType);
        TopUpActivity page = Robolectric.buildActivity(TopUpActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText amount = page.findViewById(R.id.top_up_by_card_custom_amount);
        View continueButton = page.findViewById(R.id.top_up_by_card_continue_button);
        // The presenter sets no caption: the button keeps the page's own. The back arrow shows.
        assertEquals("Continue", ((TextView) continueButton).getText().toString());
        assertNotNull(((ImageView) page.findViewById(R.id.toolbar_icon_left)).getDrawable());
        // No amount: continue stays disabled.
        amount.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(continueButton.isEnabled());
        amount.setText("0");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(continueButton.isEnabled());
        // The driver types whole dinars; the amount is kept in dirhams (minor units).
        amount.setText("12.5");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Long.valueOf(12500L), amountStep.amount.amount);
        amount.setText("50");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Long.valueOf(50000L), amountStep.amount.amount);
        assertTrue(continueButton.isEnabled());

        // Confirmed, the amount goes to the top-up itself: the wallet's top-up presenter, for the
        // selection's wallet, method and currency.
        continueButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent confirm = trip.TripTest.awaitStarted(TopUpActivity.class);
        WalletTopUpPresenter presenter = (WalletTopUpPresenter) app.controllerManager().controller(confirm.getIntExtra("controller_id", -1));
        assertEquals(Long.valueOf(50000L), presenter.paymentParams.amount.amount);
        assertEquals(model.PaymentMethod.BY_MPESA, presenter.paymentParams.method);
        assertEquals("LYD", presenter.paymentParams.getCurrencyCode());
        TopUpActivity confirmPage = Robolectric.buildActivity(TopUpActivity.class, confirm).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(trip.TripTest.texts(confirmPage.getWindow().getDecorView()).containsAll(java.util.List.of("Top up", "Add money to your balance")));
        // The amount to pay shows, and is not typed again.
        EditText toPay = confirmPage.findViewById(R.id.top_up_by_card_custom_amount);
        assertEquals("50.000", toPay.getText().toString());
        assertFalse(toPay.isEnabled());
        assertTrue(confirmPage.findViewById(R.id.top_up_by_card_continue_button).isEnabled());
        assertEquals("Continue", ((TextView) confirmPage.findViewById(R.id.top_up_by_card_continue_button)).getText().toString());

        // Confirmed, the top-up pays into the wallet the amount page gave, with no check of it; an
        // M-Pesa top-up needs the driver's M-Pesa account, which the app holds none of: the page's error.
        assertEquals("wallet-1", presenter.paymentParams.walletId.value);
        confirmPage.findViewById(R.id.top_up_by_card_continue_button).performClick();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(trip.TripTest.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Something went wrong. Please try again."));
        assertTrue(server.received.stream().noneMatch(m -> m instanceof protocol.DestinationQuery || m instanceof app.api.TopUpRequest));
    }

    @Test
    public void anAmountOutsideTheWalletsLimitsGoesNoFurther() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-stored");
        account.topUpMethods.add(TopUpMethod.BY_MPESA);
        account.minTopUp = 10000L;
        account.maxTopUp = 1000000L;
        server = new BackendStandIn(account);
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        tap(openWallet(server), "Top up");
        Intent next = trip.TripTest.awaitStarted(TopUpActivity.class);
        app.order3.WalletTopUpPresenter amountStep = (app.order3.WalletTopUpPresenter) app.controllerManager().controller(next.getIntExtra("controller_id", -1));
        org.robolectric.android.controller.ActivityController<TopUpActivity> shown = Robolectric.buildActivity(TopUpActivity.class, next).setup();
        TopUpActivity page = shown.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The driver's wallet is topped up, within its limits as the server sent them with it.
        assertEquals("wallet-1", amountStep.params.primaryAccount.id);
        assertEquals(Long.valueOf(10000L), amountStep.minAmount.amount);
        assertEquals(Long.valueOf(1000000L), amountStep.maxAmount.amount);
        EditText amount = page.findViewById(R.id.top_up_by_card_custom_amount);
        for (String outside : new String[] {"9", "1001"}) {
            amount.setText(outside);
            shadowOf(Looper.getMainLooper()).idle();
            // Continue may be pressed, but the top-up goes no further.
            page.findViewById(R.id.top_up_by_card_continue_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertFalse(page.isFinishing());
        }
        // Above the most, the field says what the most is, on the page made again (turned) too.
        assertTrue(String.valueOf(amount.getError()).endsWith("1,000.000\nThis is the largest amount you can enter."));
        EditText turned = shown.recreate().get().findViewById(R.id.top_up_by_card_custom_amount);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(turned.getError()).endsWith("1,000.000\nThis is the largest amount you can enter."));
    }

    @Test
    public void aPixTopUpOpensThePixDetailsPage() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-stored");
        account.topUpMethods.add(TopUpMethod.BY_PIX);
        server = new BackendStandIn(account);
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        // No Pix account is known for the wallet yet: step 2 opens the Pix details page for it.
        tap(openWallet(server), "Top up");
        Intent next = trip.TripTest.awaitStarted(PixDetailsActivity.class);
        PixDetailsPresenter presenter = (PixDetailsPresenter) app.controllerManager().controller(next.getIntExtra("controller_id", -1));
        assertNotNull(presenter.destination);
        PixDetailsActivity page = Robolectric.buildActivity(PixDetailsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The page's continue and its fields' hints show, though the form sets none.
        assertEquals("Continue", ((TextView) page.findViewById(R.id.pix_details_continue)).getText().toString());
        assertEquals("Full name", ((TextView) page.findViewById(R.id.pix_details_full_name)).getHint().toString());
        // What the driver types reaches the page's presenter.
        ((TextView) page.findViewById(R.id.pix_details_full_name)).setText("Sami Driver");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sami Driver", presenter.fullName);
        assertEquals("Sami Driver", ((TextView) page.findViewById(R.id.pix_details_full_name)).getText().toString());
    }

    @Test
    public void aCardTopUpChangesTheBalanceOnlyWhenPaid() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-stored");
        account.topUpMethods.add(TopUpMethod.BY_CARD);
        account.balance = 12550L;
        // A card saved and linked for the wallet: no saved cards page, step 9 opens the amount page.
        app.api.CardEntry card = new app.api.CardEntry();
        card.id = "card-kept";
        card.maskedNumber = "**** 4444";
        ((app.records.CardRecord) card.record).destination = new app.model.Destination("wallet-1");
        account.savedCards.add(card);
        server = new BackendStandIn(account);
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        DriverCreditInfoActivity wallet = openWallet(server);
        // The saved cards have come: the top-up looks for the linked one among them.
        CheckoutScreen screen = (CheckoutScreen) app.controllerManager().controller(wallet.getIntent().getIntExtra("controller_id", -1));
        await(() -> ((app.inject.DriverFeed) screen.cartHelper.target).store.entries.containsKey("card-kept"));
        tap(wallet, "Top up");
        TopUpActivity amountPage = Robolectric.buildActivity(TopUpActivity.class, trip.TripTest.awaitStarted(TopUpActivity.class)).setup().get();
        ((EditText) amountPage.findViewById(R.id.top_up_by_card_custom_amount)).setText("50");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(amountPage.findViewById(R.id.top_up_by_card_continue_button).isEnabled());
        amountPage.findViewById(R.id.top_up_by_card_continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent confirm = trip.TripTest.awaitStarted(TopUpActivity.class);
        WalletTopUpPresenter presenter = (WalletTopUpPresenter) app.controllerManager().controller(confirm.getIntExtra("controller_id", -1));
        assertEquals(model.PaymentMethod.BY_CARD, presenter.paymentParams.method);
        org.robolectric.android.controller.ActivityController<TopUpActivity> confirmController = Robolectric.buildActivity(TopUpActivity.class, confirm).setup();
        TopUpActivity confirmPage = confirmController.get();
        shadowOf(Looper.getMainLooper()).idle();
        View confirmButton = confirmPage.findViewById(R.id.top_up_by_card_continue_button);

        // The provider answers "not paid": the balance stays and the page stays, to try again.
        // The page's progress shows while the top-up runs (the stand-in holds its answer).
        View progress = confirmPage.findViewById(R.id.progress);
        assertEquals(View.GONE, progress.getVisibility());
        synchronized (account) {
            confirmButton.performClick();
            await(() -> progress.getVisibility() == View.VISIBLE);
        }
        await(() -> account.topUps.size() == 1);
        assertFalse(account.topUps.get(0).paid);
        assertEquals(12550L, account.balance);
        // The page tells the driver the top-up failed.
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog failed = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(trip.TripTest.texts(failed.getWindow().getDecorView()).contains("Something went wrong. Please try again."));
        assertEquals(View.GONE, progress.getVisibility());
        // Made again while it tells so (a rotation), the page tells it again; closed, it is gone.
        confirmPage = confirmController.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        failed = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(confirmPage, menupages.FeedbackTest.pageOf(failed));
        assertTrue(failed.isShowing() && trip.TripTest.texts(failed.getWindow().getDecorView()).contains("Something went wrong. Please try again."));
        failed.dismiss();
        assertEquals(null, presenter.lastSuccess);
        confirmButton = confirmPage.findViewById(R.id.top_up_by_card_continue_button);
        assertTrue(confirmButton.isEnabled());
        assertFalse(confirmPage.isFinishing());

        // The test has the provider pay: the top-up is paid, the balance grows by it, and the status
        // page shows the amount put in; done ends the top-up.
        // A trip's update that the server pushes while the top-up runs is not its answer.
        account.paymentProvider.setPaid(true);
        synchronized (account) {
            confirmButton.performClick();
            await(() -> server.received.stream().filter(m -> m instanceof app.api.TopUpRequest).count() == 2);
            app.api.OrderUpdate step = new app.api.OrderUpdate();
            step.order = new app.model.Destination("order-elsewhere");
            step.status = OrderStatus.ARRIVED;
            server.push(step);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        await(() -> account.topUps.size() == 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(account.topUps.get(1).paid);
        assertEquals(62550L, account.balance);
        TopUpStatusActivity status = Robolectric.buildActivity(TopUpStatusActivity.class, trip.TripTest.awaitStarted(TopUpStatusActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("LYD50.000", ((TextView) status.findViewById(R.id.top_us_status_money)).getText().toString());
        status.findViewById(R.id.top_us_status_done_button).performClick();
        await(() -> Boolean.TRUE.equals(presenter.lastSuccess));
        assertTrue(status.isFinishing());
        assertTrue(confirmPage.isFinishing());
    }

    /** The wallet page, opened from the side menu once the server's payment settings have come. */
    static DriverCreditInfoActivity openWallet(BackendStandIn server) throws Exception {
        WorkScreenTest.tapMenuRow(WorkScreenTest.openWorkScreen(server), "Wallet");
        await(() -> server.received.stream().anyMatch(m -> m instanceof PaymentSettingsRequest));
        Intent wallet = trip.TripTest.awaitStarted(DriverCreditInfoActivity.class);
        CheckoutScreen screen = (CheckoutScreen) DriverApp.from(RuntimeEnvironment.getApplication()).controllerManager()
                .controller(wallet.getIntExtra("controller_id", -1));
        DriverCreditInfoActivity page = Robolectric.buildActivity(DriverCreditInfoActivity.class, wallet).setup().get();
        // The answer (the payment options) reaches the wallet on the main thread.
        await(() -> screen.availableItems != null);
        return page;
    }


    /** The driver taps the view of page that shows text. */
    static void tap(Activity page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no view " + text, found.isEmpty());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }
}
