/*
 * Serves PaymentCodePresenter as both a consumer (accept) and a predicate (test), with the
 * behaviour chosen by kind. Kind 0 stores payment instructions, switches the action to copying the
 * code and starts the timer. Kind 3 may convert a final status and then closes. Any other accept
 * stops the timer and offers to regenerate the code. In test, kind 1 matches updates against the
 * stored payment id, and any other kind passes only while the timer runs.
 */
package app.chat;

import model.PaymentMethodType;
import model.PaymentStatus;
import app.api.PaymentUpdate;
import app.fawry.FawryInstructions;
import app.payment.PaymentInstructions;
import app.session4.SessionConfig;
import app.viewstate.PaymentCodeAction;
import app.viewstate.PaymentCodeActionType;

public final class PaymentConsumer
        implements p60.f_2, p60.i_2 {
    public final int kind;
    public final PaymentCodePresenter owner;

    public PaymentConsumer(PaymentCodePresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0: {
                PaymentInstructions event = (PaymentInstructions) value;
                // The id stored here is what kind 1's test compares each update's payment id
                // against.
                this.owner.payload = (event.id);
                this.owner.emit(PaymentCodeAction.SET_ACTION_TYPE, PaymentCodeActionType.COPY_CODE_TO_CLIPBOARD);
                this.owner.startTimer();
                api.ApiPaymentType type = owner.paymentType;

                // Only the Fawry code is emitted with SET_CODE. The Pix code is kept in copyText
                // without being emitted, and other types set no copyText.
                if (type == api.ApiPaymentType.BY_FAWRY) {
                    this.owner.copyText = (((FawryInstructions) event).code);
                    PaymentCodePresenter presenter = this.owner;
                    presenter.emit(PaymentCodeAction.SET_CODE, presenter.copyText);
                } else if (type == api.ApiPaymentType.BY_PIX) {
                    this.owner.copyText = (((pix.PixInstructions) event).code);
                }
            }
            break;

            case 3: {
                PaymentStatus obs = (PaymentStatus) value;
                int ordinal = owner.paymentType.ordinal();

                // Payment types with ordinal 2 or 8 convert the status into paymentsService. Every
                // type closes afterwards.
                switch (ordinal) {
                    case 2: {
                        owner.paymentsService = (owner.destinationInteractor.convert(obs));
                    } break;

                    case 8: {
                        owner.paymentsService = (owner.destinationUpdater.convert(obs));
                    } break;
                }

                owner.close();
            }
            break;

            default: {
                // Clearing timerRunning makes the default test return false from now on.
                owner.timerRunning = (false);
                owner.emit(PaymentCodeAction.SET_ACTION_TYPE, PaymentCodeActionType.REGENERATE_CODE);
            }
        }

    }

    @Override
    public boolean test(Object value) {
        boolean retValue;

        switch (kind) {
            case 1: {
                PaymentUpdate update = (PaymentUpdate) value;
                retValue = update.payment.id.equals(this.owner.payload);
            } break;

            default: {
                retValue = owner.timerRunning;
            }
        }

        return retValue;
    }

}
