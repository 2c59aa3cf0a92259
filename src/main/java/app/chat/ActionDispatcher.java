/*
 * Routes a wallet payment screen's callbacks to its WalletPresenter, with kind choosing the
 * action. accept takes a value and stores it on the presenter, posts it to the view, or starts a
 * payment. apply_2 turns a Destination or an Optional into a new value, such as a repository load
 * or a launched payment screen. Each instance does one job, fixed at construction, so this one
 * class serves as many separate callbacks. accept and apply_2 share the numbering, but no kind has
 * an explicit case in both, and every branch reads the presenter's fields at the time of the call.
 */
package app.chat;

import com.google.android.gms.internal.measurement.l4_2;

import cardinfo.CardInfo;
import fawry.FawryAccount;
import functions.PaymentResultFunctions;
import app.misc.MultiHandler;
import app.launcher.ScreenLauncher;
import model.Balance;
import app.model.Destination;
import payment.CardOrderItem;
import app.factory.ScreenContext;
import paymentsteps.DestinationAction;
import paymentsteps.ResultFunctions;
import paymentsteps.ScreenResultHandler;
import pix.PixAccount;
import protocol.Amount;
import api.ApiPaymentType;
import rahal.SmartRahalAccount;
import repositories.CardRepository;
import repositories.WalletAccountRepository;
import repositories.WalletFeeRepository;
import repositories.WalletLimitRepository;
import topup.PaymentParams;
import viewactions.PaymentAction;
import walletscreens.WalletPresenter;

import java.util.ArrayList;
import java.util.Optional;

public final class ActionDispatcher implements p60.f_2, p60.h_2 {

    /**
     * Selects the branch in accept or apply_2 and is fixed per instance; a kind with no case in
     * the method that is called takes that method's default branch.
     */
    public final int kind;
    public final WalletPresenter presenter;

    public ActionDispatcher(final WalletPresenter presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void accept(final Object o) {
        switch (kind) {
            case 0: {
                // Kinds 0 and 23 to 27 all do this same step: the received Amount, passed through
                // l4_2.b, becomes the presenter's minAmount.
                presenter.minAmount = l4_2.b((Amount) o);
                return;
            }
            case 2: {
                final SmartRahalAccount smartRahalAccount = (SmartRahalAccount) o;
                presenter.post(PaymentAction.SHOW_SMARTRAHAL_ACCOUNT, smartRahalAccount.account);
                return;
            }
            case 3: {
                final Optional optional = (Optional) o;
                // An empty Optional posts null as the fee, so the view still gets a SHOW_FEE when
                // no fee is known.
                presenter.post(PaymentAction.SHOW_FEE, optional.orElse(null));
                return;
            }
            case 4: {
                final Boolean confirmed = (Boolean) ((Optional) o).orElse(null);
                // An empty Optional gives null, which counts the same as true; only an explicit
                // false skips the refresh.
                if (confirmed == null || confirmed) {
                    presenter.refresh();
                }
                return;
            }
            case 6: {
                // Kinds 6, 14 and 17 ignore the value they are given and start a mobile money
                // payment for their fixed payment type.
                presenter.startMobileMoneyPayment(ApiPaymentType.BY_ORANGE_MONEY);
                return;
            }
            case 9: {
                presenter.startRahalPayment();
                return;
            }
            case 11: {
                presenter.startPixPayment();
                return;
            }
            case 12: {
                presenter.startFawryPayment();
                return;
            }
            case 14: {
                presenter.startMobileMoneyPayment(ApiPaymentType.BY_MTN);
                return;
            }
            case 16: {
                final PixAccount pixAccount = (PixAccount) o;
                presenter.post(PaymentAction.SHOW_PIX_ACCOUNT, pixAccount.account);
                return;
            }
            case 17: {
                presenter.startMobileMoneyPayment(ApiPaymentType.BY_MPESA);
                return;
            }
            case 20: {
                presenter.post(PaymentAction.SHOW_BALANCE, (Balance) o);
                return;
            }
            case 21: {
                // An empty Optional clears lastSuccessBalance to null instead of keeping the
                // previous balance.
                presenter.lastSuccessBalance = (Balance) ((Optional) o).orElse(null);
                return;
            }
            case 22: {
                final WalletPresenter walletPresenter = presenter;
                final MultiHandler multiHandler = walletPresenter.multiHandler;
                final PaymentParams paymentParams = walletPresenter.paymentParams;
                // Card destinations are looked up for the current currency in the payment config;
                // a null list leaves card null.
                final ArrayList destinations = paymentParams.paymentConfig.destinationsFor(ApiPaymentType.BY_CARD, paymentParams.currency);
                CardOrderItem card = null;
                if (destinations != null) {
                    // The first destination with a stored card is used
                    for (final Object element : destinations) {
                        final Destination destination = (Destination) element;
                        // The Destination itself is the key into the CardRepository cache's
                        // cardsById. For destinations [A, B] where only B has a cached card, A
                        // gives null, B's card is taken and the loop stops.
                        card = (CardOrderItem) ((CardRepository) multiHandler.source).cache.cardsById.get(destination);
                        if (card != null) {
                            break;
                        }
                    }
                }
                walletPresenter.card = card;
                // With no card, minAmount is reset to null rather than keeping a value set earlier
                // by kinds 0 or 23 to 27.
                walletPresenter.minAmount = card != null ? l4_2.b((Amount) ((CardInfo) card.data).minAmount) : null;
                walletPresenter.post(PaymentAction.SHOW_CARD, walletPresenter.card);
                // The view updates run after card and minAmount are set and SHOW_CARD is posted,
                // so they see this lookup's result.
                walletPresenter.updateCardView();
                walletPresenter.updateConfirmState();
                return;
            }
            case 23: {
                presenter.minAmount = l4_2.b((Amount) o);
                return;
            }
            case 24: {
                presenter.minAmount = l4_2.b((Amount) o);
                return;
            }
            case 25: {
                presenter.minAmount = l4_2.b((Amount) o);
                return;
            }
            case 26: {
                presenter.minAmount = l4_2.b((Amount) o);
                return;
            }
            case 27: {
                presenter.minAmount = l4_2.b((Amount) o);
                return;
            }
            // Every kind with no case above, including the kinds apply_2 handles, ends up here and
            // must be given a FawryAccount, or the cast throws.
            default: {
                final FawryAccount fawryAccount = (FawryAccount) o;
                presenter.post(PaymentAction.SHOW_FAWRY_ACCOUNT, fawryAccount.account);
                return;
            }
        }
    }

    @Override
    public Object apply_2(final Object o) {
        switch (kind) {
            case 1: {
                // Kinds 1 and 8 and the default branch load data for a single destination
                // (account, fee, limit) from the repositories behind the presenter's sources.
                return ((WalletAccountRepository) presenter.accountSource.repository).load((Destination) o);
            }
            case 5: {
                final ScreenContext screenContext = presenter.screenContext;
                // Kinds 5, 7 and 10 differ only in the DestinationAction mode (1, 0, 2), the
                // ScreenResultHandler kind (17, 4, 27) and the functions that map what the opened
                // screen returns.
                final DestinationAction action = new DestinationAction(screenContext, (Destination) o, 1);
                final m60.h_2 launched = ((ScreenLauncher) screenContext.launcher).open(presenter, action, new ScreenResultHandler(screenContext, 17));
                return app.payment3.q_2.d(new g50.c_2(1, launched, new ResultFunctions(2)));
            }
            case 7: {
                final ScreenContext screenContext = presenter.screenContext;
                final DestinationAction action = new DestinationAction(screenContext, (Destination) o, 0);
                final m60.h_2 launched = ((ScreenLauncher) screenContext.launcher).open(presenter, action, new ScreenResultHandler(screenContext, 4));
                return app.payment3.q_2.d(new g50.c_2(1, launched, new PaymentResultFunctions(25)));
            }
            case 8: {
                return ((WalletFeeRepository) presenter.feeSource.delegate).load((Destination) o);
            }
            case 10: {
                final ScreenContext screenContext = presenter.screenContext;
                final DestinationAction action = new DestinationAction(screenContext, (Destination) o, 2);
                final m60.h_2 launched = ((ScreenLauncher) screenContext.launcher).open(presenter, action, new ScreenResultHandler(screenContext, 27));
                return app.payment3.q_2.d(new g50.c_2(1, launched, new ResultFunctions(6)));
            }
            case 13: {
                // Kinds 13, 15 and 18 pass the destination to the screen context's mobile money
                // top-up, with BY_MTN, BY_MPESA or BY_ORANGE_MONEY.
                return presenter.screenContext.startMobileMoneyTopUp(presenter, (Destination) o, ApiPaymentType.BY_MTN);
            }
            case 15: {
                return presenter.screenContext.startMobileMoneyTopUp(presenter, (Destination) o, ApiPaymentType.BY_MPESA);
            }
            case 18: {
                return presenter.screenContext.startMobileMoneyTopUp(presenter, (Destination) o, ApiPaymentType.BY_ORANGE_MONEY);
            }
            case 19: {
                final Optional optional = (Optional) o;
                // With no balance present, a zero balance is returned in the currency of the
                // presenter's payment params: an empty Optional with currency X gives Balance(0,
                // l4_2.a(X)).
                return (Balance) optional.orElse(new Balance(Long.valueOf(0L), l4_2.a(presenter.paymentParams.currency)));
            }
            default: {
                return ((WalletLimitRepository) presenter.limitSource.repository).load((Destination) o);
            }
        }
    }
}
