package app.binding;

import android.app.Activity;
import android.widget.Toast;

import java.util.function.Consumer;

import app.binders.ButtonBinder;
import app.booking.screen.ViewGetter;
import app.bus.TypedEvent;
import app.consumers.SwitchBiFunction;
import app.event.CardFormEvent;
import express.libya.driver.R;
import payment.model.CardValidationError;

/**
 * The model of the add-card page (AddCreditCardActivity, a CardFormHost): bound to the page, what
 * the driver types in its fields and its buttons go to the hosting presenter as CardFormEvents
 * (SwitchBiFunction 8), each field through its ViewGetter kind (13 and up); a check the card
 * failed, which the presenter sends back, shows as the page's message.
 */
public final class CardFormBinding extends ui.Presenter {

    public CardFormBinding(ui.AttachHost controller) {
        super(controller);
    }

    private void send(CardFormEvent type, Object value) {
        ((ui.ViewEventSink) controller).sendViewEvent(new SwitchBiFunction(8).apply(type, value));
    }

    private Consumer<String> sending(CardFormEvent type) {
        return text -> send(type, text);
    }

    @Override
    public void onBind(Object view) {
        super.onBind(view);
        CardFormHost page = (CardFormHost) view;
        ((CardListState) new ViewGetter(15).apply(page)).setListener(sending(CardFormEvent.CARD_NUMBER_CHANGED));
        ((CardListState) new ViewGetter(19).apply(page)).setListener(sending(CardFormEvent.CARD_EXPIRE_DATE_CHANGED));
        ((CardListState) new ViewGetter(20).apply(page)).setListener(sending(CardFormEvent.CARD_CVV_CHANGED));
        ((CardListState) new ViewGetter(18).apply(page)).setListener(sending(CardFormEvent.NAME_CHANGED));
        ((CardListState) new ViewGetter(21).apply(page)).setListener(sending(CardFormEvent.EMAIL_CHANGED));
        ((CardListState) new ViewGetter(22).apply(page)).setListener(sending(CardFormEvent.POSTAL_CODE_CHANGED));
        ((CardListState) new ViewGetter(24).apply(page)).setListener(sending(CardFormEvent.DNI_CHANGED));
        ((CardListState) new ViewGetter(27).apply(page)).setListener(sending(CardFormEvent.CITY_CHANGED));
        ((CardListState) new ViewGetter(28).apply(page)).setListener(sending(CardFormEvent.STREET_ADDRESS_1_CHANGED));
        ((CardListState) new ViewGetter(29).apply(page)).setListener(sending(CardFormEvent.PAYER_NAME_CHANGED));
        ((ButtonBinder) new ViewGetter(16).apply(page)).setOnClick(() -> send(CardFormEvent.ADD_CARD, null));
        ((ButtonBinder) new ViewGetter(17).apply(page)).setOnClick(() -> send(CardFormEvent.SCAN_CARD, null));
        ((Activity) page).findViewById(R.id.toolbar_icon_left).setOnClickListener(v -> send(CardFormEvent.EXIT, null));
    }

    /**
     * A check the card failed (the presenter's CardValidationError): the page's message for a wrong
     * number, expiry date, CVV or postal code; the other checks show none.
     */
    public void show(TypedEvent change) {
        Activity page = (Activity) boundValue;
        if (page == null || !(change.type instanceof CardValidationError)) {
            return;
        }
        int message;
        switch ((CardValidationError) change.type) {
            case NUMBER_INVALID:
                message = R.string.AddCreditCard_Toast_NumberInvalid;
                break;
            case EXPIRE_DATE_INVALID:
                message = R.string.AddCreditCard_Toast_ExpiryDateInvalid;
                break;
            case CVV_INVALID:
                message = R.string.AddCreditCard_Toast_CvvInvalid;
                break;
            case POSTAL_CODE_INVALID:
                message = R.string.AddCreditCard_Toast_ZipCodeInvalid;
                break;
            default:
                return;
        }
        Toast.makeText(page, message, Toast.LENGTH_LONG).show();
    }
}
