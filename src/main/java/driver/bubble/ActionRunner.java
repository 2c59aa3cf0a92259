/*
 * Runs one of an OfferBubbleHolder's three callbacks, chosen by index, as a no-argument function
 * that returns Unit.
 */
package driver.bubble;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {

    public final int index;
    public final OfferBubbleHolder owner;

    public ActionRunner(OfferBubbleHolder bubbleHolder, int index) {
        this.index = index;
        this.owner = bubbleHolder;
    }

    @Override
    public final Object invoke() {
        // Index 0 fires acceptListener, 1 fires dismissListener, and any other value fires
        // bubbleCallback; a null callback is skipped. The holder's field is read at call time, so
        // a listener set after construction is still used.
        switch (this.index) {
            case 0:
                OfferListener listener = this.owner.acceptListener;
                if (listener != null) {
                    listener.invoke();
                }
                break;

            case 1:
                OfferListener dismiss = this.owner.dismissListener;
                if (dismiss != null) {
                    dismiss.invoke();
                }
                break;

            default:
                BubbleViewSupplier supplier = this.owner.bubbleCallback;
                if (supplier != null) {
                    supplier.invoke();
                }
        }

        return Unit.INSTANCE;
    }
}
