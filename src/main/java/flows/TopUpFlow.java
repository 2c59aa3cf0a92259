package flows;

import flowbase.BaseFlow;

import java.util.List;
import java.util.function.Function;

/**
 * The top-up flow of the wallet: the card picker and the confirmation of a top-up come from the
 * wallet component. The card last picked and the last confirmation are kept for the screens.
 */
public final class TopUpFlow extends BaseFlow {
    /** Opens the card picker for a list of cards; gives the picked card. */
    public final Function<List<?>, m60.h_2> cardPicker;
    /** Sends a confirmed top-up to the server; gives its result. */
    public final Function<ConfirmTopUpAction, m60.h_2> confirmer;
    public Object pickedCard;
    public Object lastConfirmation;

    public TopUpFlow(Object progressRunner, Function<List<?>, m60.h_2> cardPicker,
            Function<ConfirmTopUpAction, m60.h_2> confirmer) {
        super(progressRunner);
        this.cardPicker = cardPicker;
        this.confirmer = confirmer;
    }

    @Override
    public m60.h_2 pickCard(List<?> cards) {
        return cardPicker.apply(cards);
    }

    @Override
    public void onResult(int kind, Object result) {
        if (kind == 1) {
            pickedCard = result;
        } else if (kind == 2) {
            lastConfirmation = result;
        }
    }
}
