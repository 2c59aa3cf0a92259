package cardpicker;

import java.util.List;
import java.util.concurrent.Callable;

import flowbase.BaseFlow;

/**
 * Work a payment flow runs while it shows progress, chosen by kind. Kind 13 lets the driver pick
 * one of the given saved cards; the result is the flow's Maybe of the picked card.
 */
public final class CardPickerAction implements Callable<Object> {
    public final int kind;
    public final BaseFlow flow;
    public final List<?> cards;

    public CardPickerAction(int kind, BaseFlow flow, List<?> cards) {
        this.kind = kind;
        this.flow = flow;
        this.cards = cards;
    }

    @Override
    public Object call() {
        return flow.pickCard(cards);
    }
}
