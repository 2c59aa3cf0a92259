/*
 * Routes values from the wallet top-up pipelines back into WalletTopUpPresenter, and type picks
 * the action. The actions are showing payment info, storing a created wallet id, entering the
 * processing state, finishing after a successful top-up, or mapping a failure to an error type for
 * the view. As an ItemFunction, apply turns an order snapshot into the top-up request and replaces
 * its completion with SharedInstance.INSTANCE.
 */
package app.chat;

import com.google.android.gms.internal.measurement.l4_2;

import app.analytics.Analytics;
import app.api.ErrorCode;
import app.api.ErrorItem;
import model.PaymentMethod;
import app.api.SetupResult;
import app.command.ErrorType;
import app.command.PaymentEvent;
import app.command.PaymentInfoState;
import disposables.Disposable;
import app.factory.RequestBuilder;
import app.functions.ItemConsumer;
import app.functions.ItemFunction;
import app.holder.MultiHolder;
import app.model.Money;
import app.money.MoneyMath;
import payment.CardOrderItem;
import payment.OrderSnapshot;
import app.reactive.Maybe;
import app.response.ResponseHandler;
import app.rx.SharedInstance;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;

public final class PaymentCallback implements ItemConsumer, ItemFunction {
    public final int type;
    public final WalletTopUpPresenter presenter;

    public PaymentCallback(WalletTopUpPresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        switch (this.type) {
            case 0:
                // An empty Optional becomes a null amount, which is still published together with
                // the balance, card order and payment method.
                Money money = (Money) ((Optional) o).orElse(null);
                WalletTopUpPresenter wallet = this.presenter;
                wallet.publish(PaymentEvent.SHOW_PAYMENT_INFO, new PaymentInfoState(wallet.balance, money, wallet.cardOrder, wallet.paymentParams.method));
                return;
            case 1:
                SetupResult result = (SetupResult) o;
                WalletTopUpPresenter wallet2 = this.presenter;
                wallet2.getClass();
                // On success only the wallet id is stored and nothing is published. On failure an
                // analytics event is logged and the view is notified.
                if (result.success) {
                    wallet2.paymentParams.walletId = result.value;
                    return;
                } else {
                    Analytics.logEvent("Wallet_SetupError");
                    wallet2.notifyEvent(PaymentEvent.NOTIFY_ERROR_ON_CREATE_WALLET);
                    return;
                }
            // Every type other than 0, 1, 3 and 4 reaches the default branch, which expects a
            // Throwable.
            case 3:
                Disposable disposable = (Disposable) o;
                WalletTopUpPresenter wallet3 = this.presenter;
                // isProcessing is set before publishing, so ENABLE_CONFIRM carries false while the
                // top-up runs; the default branch of PaymentFinishRunnable reverses both values.
                wallet3.isProcessing = true;
                wallet3.publish(PaymentEvent.SHOW_PROGRESS, Boolean.TRUE);
                wallet3.publish(PaymentEvent.ENABLE_CONFIRM, Boolean.valueOf(!wallet3.isProcessing));
                return;
            case 4:
                SharedInstance sharedInstance = (SharedInstance) o;
                WalletTopUpPresenter wallet4 = this.presenter;
                wallet4.getClass();
                Analytics.logEvent("Wallet_CardTopupSuccess");
                // lastSuccess is set before finishFlow.
                wallet4.lastSuccess = Boolean.TRUE;
                wallet4.finishFlow();
                return;
            default:
                Throwable e = (Throwable) o;
                WalletTopUpPresenter wallet5 = this.presenter;
                wallet5.formatter.logError(e, "Error on topUp wallet by {}", new Object[]{wallet5.paymentParams.method});
                Analytics.logEvent("Wallet_CardTopupFailure");
                ErrorType errorType = ErrorType.COMMON;
                // The error type stays COMMON unless the Throwable is a PaymentException whose
                // list holds an ErrorItem with INVALID_PHONE_NUMBER. The whole list is scanned, so
                // [another code, INVALID_PHONE_NUMBER] gives INVALID_PHONE_NUMBER, and a null or
                // empty list keeps COMMON.
                if (e instanceof PaymentException) {
                    List errors = ((PaymentException) e).errors;
                    if (errors != null && !errors.isEmpty()) {
                        Iterator iterator = errors.iterator();
                        while (iterator.hasNext()) {
                            if (((ErrorItem) iterator.next()).errorCode == ErrorCode.INVALID_PHONE_NUMBER) {
                                errorType = ErrorType.INVALID_PHONE_NUMBER;
                            }
                        }
                    }
                }
                this.presenter.publish(PaymentEvent.SHOW_ERROR_ON_TOP_UP, errorType);
                return;
        }
    }

    @Override
    public Object apply(Object o) {
        OrderSnapshot snapshot = (OrderSnapshot) o;
        WalletTopUpPresenter wallet = this.presenter;
        MultiHolder processor = wallet.screenContext;
        Money amount = MoneyMath.subtract(l4_2.b(snapshot.driver), l4_2.b(snapshot.vehicle));
        CardOrderItem card = wallet.cardOrder;
        String typeCode = card != null ? card.getCardTypeCode() : null;
        PaymentMethod method = wallet.paymentParams.method;
        processor.getClass();
        // andThen emits SharedInstance.INSTANCE once the request completes, which is the value
        // type the type 4 branch consumes.
        return processor.createObservable(wallet, new RequestBuilder(3, amount, processor, method, typeCode), new ResponseHandler(processor, 5)).andThen(Maybe.just(SharedInstance.INSTANCE));
    }
}
