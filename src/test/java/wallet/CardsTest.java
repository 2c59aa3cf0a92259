package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.CardBrand;
import app.api.CardEntry;
import app.api.CardRequest;
import app.api.TopUpMethod;
import app.chat.LinkPresenter;
import app.chat.WalletTopUpPresenter;
import app.presentation.view.Card3DSecureBridge;
import com.lanviren.taxi.android.presentation.view.Card3DSecureActivity;
import com.lanviren.taxi.android.presentation.view.CreditCardsActivity;
import com.lanviren.taxi.android.presentation.view.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.view.TopUpActivity;
import com.stripe.android.stripecardscan.cardscan.CardScanActivity;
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
import org.robolectric.shadows.ShadowToast;
import settings.ConfigOverrides;
import standin.BackendStandIn;
import standin.DriverAccount;
import start.PlayServicesOnDevice;
import start.StartTest;
import work.WorkScreenTest;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;

/**
 * Jobs 40 and 41, saved cards: a card top-up with no card linked opens the saved cards page, which
 * lists the cards the server keeps; its add button opens the add-card page, whose checks catch a
 * wrong number and a past expiry date, its scan button starts the card scan, and a good card is saved on the server and listed.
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
        // The amount page first; its continue opens the top-up itself.
        TopUpActivity amountPage = Robolectric.buildActivity(TopUpActivity.class, trip.TripTest.awaitStarted(TopUpActivity.class)).setup().get();
        ((android.widget.EditText) amountPage.findViewById(R.id.top_up_by_card_custom_amount)).setText("50");
        shadowOf(Looper.getMainLooper()).idle();
        amountPage.findViewById(R.id.top_up_by_card_continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = trip.TripTest.awaitStarted(TopUpActivity.class);
        WalletTopUpPresenter topUp = (WalletTopUpPresenter) app.controllerManager().controller(next.getIntExtra("controller_id", -1));

        // The top-up's card check step, for the url a held card payment gives.
        String url = "https://check.provider.example/3ds/1";
        TestObserver<Object> cancelled = topUp.open3dsChallenge(url, topUp.paymentParams.walletId).rx().test();
        Intent checkIntent = trip.TripTest.awaitStarted(Card3DSecureActivity.class);
        LinkPresenter check = (LinkPresenter) app.controllerManager().controller(checkIntent.getIntExtra("controller_id", -1));
        // Made again (turned), the page loads the check page again.
        Card3DSecureActivity page = Robolectric.buildActivity(Card3DSecureActivity.class, checkIntent).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.card_3d_secure_webview)).getLastLoadedUrl());

        // The provider's page calls the page's script bridge once the check passed.
        new Card3DSecureBridge(page).on3dsRequestCompleted();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(check.succeeded);
        assertTrue(page.isFinishing());
        cancelled.assertValue(false);
    }

    @Test
    public void aCardAddedAndListed() throws Exception {
        DriverAccount account = cardAccount();
        CreditCardsActivity cards = topUpsSavedCardsPage(account);
        assertEquals("Your saved cards", ((android.widget.TextView) cards.findViewById(R.id.cards_title)).getText().toString());
        RecyclerView list = cards.findViewById(R.id.cards_recycler);
        // A card that is neither expired nor the default one shows no option.
        assertEquals(android.view.View.GONE, list.getChildAt(0).findViewById(R.id.card_non_active_option).getVisibility());

        // A card may be added (the top-up offers a destination to link it for): the add button shows.
        assertEquals(android.view.View.VISIBLE, cards.findViewById(R.id.cards_empty_placeholder).getVisibility());
        cards.findViewById(R.id.cards_empty_placeholder).performClick();
        Intent addIntent = trip.TripTest.awaitStarted(AddCreditCardActivity.class);
        AddCreditCardActivity page = Robolectric.buildActivity(AddCreditCardActivity.class, addIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The scan button starts the card scan from the page.
        page.findViewById(R.id.add_card_scan_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent scan = shadowOf(page).getNextStartedActivity();
        assertEquals(CardScanActivity.class.getName(), scan.getComponent().getClassName());
        assertNotNull(page.getPackageManager().resolveActivity(scan, 0));
        // A number of no card network, then a past expiry date: the page's own messages.
        type(page, R.id.add_card_number, "1234 5678");
        type(page, R.id.add_card_expiry_date, "12/40");
        type(page, R.id.add_card_cvv, "123");
        page.findViewById(R.id.add_card_add_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The card number is invalid", ShadowToast.getTextOfLatestToast());
        type(page, R.id.add_card_number, "4111 1111 1111 1111");
        type(page, R.id.add_card_expiry_date, "01/20");
        page.findViewById(R.id.add_card_add_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The expiry date is invalid", ShadowToast.getTextOfLatestToast());
        // A four-digit year is no MM/YY date either.
        ShadowToast.reset();
        type(page, R.id.add_card_expiry_date, "12/2040");
        page.findViewById(R.id.add_card_add_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The expiry date is invalid", ShadowToast.getTextOfLatestToast());
        assertEquals(1, account.savedCards.size());

        // A good card: the server saves it, the page closes and the list shows it.
        type(page, R.id.add_card_expiry_date, "12/40");
        type(page, R.id.add_card_cardholder_name, "Sami Driver");
        page.findViewById(R.id.add_card_add_button).performClick();
        StartTest.await(() -> page.isFinishing());
        assertTrue(page.isFinishing());
        assertEquals(2, account.savedCards.size());
        assertEquals("**** 1111", account.savedCards.get(1).maskedNumber);
        assertEquals(2040, account.savedCards.get(1).expiryYear);
        StartTest.await(() -> list.getAdapter().getItemCount() == 2);
        TopUpTest.layOut(list);
        assertEquals("**** 1111", ((TextView) list.getChildAt(1).findViewById(R.id.card_number)).getText().toString());
        assertEquals("12/40", ((TextView) list.getChildAt(1).findViewById(R.id.card_expiration_date)).getText().toString());
        // Nothing picks a card on this list: no row shows the picked tick.
        assertEquals(android.view.View.GONE, list.getChildAt(1).findViewById(R.id.card_tick_selected).getVisibility());

        // Left with the added card linked for the wallet, the top-up goes on to the amount page.
        cards.findViewById(R.id.toolbar_icon_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cards.isFinishing());
        trip.TripTest.awaitStarted(TopUpActivity.class);
    }

    /** A card added and left with Back before the server's answer is listed once the server saved it. */
    @Test
    public void aCardLeftBeforeItsAnswerIsListed() throws Exception {
        DriverAccount account = cardAccount();
        CreditCardsActivity cards = topUpsSavedCardsPage(account);
        cards.findViewById(R.id.cards_empty_placeholder).performClick();
        org.robolectric.android.controller.ActivityController<AddCreditCardActivity> add = Robolectric.buildActivity(
                AddCreditCardActivity.class, trip.TripTest.awaitStarted(AddCreditCardActivity.class)).setup();
        AddCreditCardActivity page = add.get();
        type(page, R.id.add_card_number, "4111 1111 1111 1111");
        type(page, R.id.add_card_expiry_date, "12/40");
        type(page, R.id.add_card_cvv, "123");
        type(page, R.id.add_card_cardholder_name, "Sami Driver");
        synchronized (account) {
            page.findViewById(R.id.add_card_add_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            page.getOnBackPressedDispatcher().onBackPressed();
            add.pause().stop().destroy();
        }
        RecyclerView list = cards.findViewById(R.id.cards_recycler);
        StartTest.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, account.savedCards.size());
    }

    /** The wallet menu's payment methods list the saved cards the server holds, in its order. */
    @Test
    public void theWalletsPaymentMethodsListTheSavedCards() throws Exception {
        DriverAccount account = cardAccount();
        account.savedCards.add(savedCard("card-spare", "**** 5555"));
        server = new BackendStandIn(account);
        LedgerTest.tapWalletRow(TopUpTest.openWallet(server), "Payment methods");
        RecyclerView list = savedCardsPage(2).findViewById(R.id.cards_recycler);
        assertEquals("**** 5555", ((TextView) list.getChildAt(1).findViewById(R.id.card_number)).getText().toString());

        // The wallet opened again lists no card the server no longer holds.
        account.savedCards.removeIf(card -> "card-spare".equals(card.id));
        WorkScreenTest.tapMenuRow(WorkScreenTest.mainPage.get(), "Wallet");
        LedgerTest.tapWalletRow(Robolectric.buildActivity(DriverCreditInfoActivity.class,
                trip.TripTest.awaitStarted(DriverCreditInfoActivity.class)).setup().get(), "Payment methods");
        savedCardsPage(1);
    }

    /** The saved cards page the wallet's Top up opens for the account, served by a new stand-in. */
    private CreditCardsActivity topUpsSavedCardsPage(DriverAccount account) throws Exception {
        server = new BackendStandIn(account);
        TopUpTest.tap(TopUpTest.openWallet(server), "Top up");
        return savedCardsPage(1);
    }

    /** The saved cards page just opened, once it lists its count of saved cards, the first "**** 4444", laid out. */
    private static CreditCardsActivity savedCardsPage(int count) throws Exception {
        CreditCardsActivity cards = Robolectric.buildActivity(CreditCardsActivity.class,
                trip.TripTest.awaitStarted(CreditCardsActivity.class)).setup().get();
        RecyclerView list = cards.findViewById(R.id.cards_recycler);
        StartTest.await(() -> list.getAdapter().getItemCount() == count);
        TopUpTest.layOut(list);
        assertEquals("**** 4444", ((TextView) list.getChildAt(0).findViewById(R.id.card_number)).getText().toString());
        return cards;
    }

    /** A driver offered card top-ups, with one saved card ("**** 4444"). */
    private static DriverAccount cardAccount() {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-stored");
        account.topUpMethods.add(TopUpMethod.BY_CARD);
        account.savedCards.add(savedCard("card-kept", "**** 4444"));
        return account;
    }

    /** A saved Mastercard that expires in January 2031. */
    private static CardEntry savedCard(String id, String maskedNumber) {
        CardEntry card = new CardEntry();
        card.id = id;
        card.maskedNumber = maskedNumber;
        card.brand = CardBrand.MASTER_CARD;
        card.expiryMonth = 1;
        card.expiryYear = 2031;
        return card;
    }

    /** Typed as a keyboard does, through the field's key filter. */
    private static void type(android.app.Activity page, int field, String text) {
        EditText edit = page.findViewById(field);
        edit.getText().replace(0, edit.length(), text);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
