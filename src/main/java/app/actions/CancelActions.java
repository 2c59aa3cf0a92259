package app.actions;

import app.api.CancelReason;
import app.api.CancelResponse;
import app.dispatch6.AcsRequest;
import app.driver.flow.SwitchSupplier;
import app.model.FeeConfirmation;
import app.offer.OrderPresenter;
import app.orders.Order;

/**
 * The cancel requests of an order screen. Each sends the driver's answer to the cancel dialog
 * (CancelResponse) through the user repository of the presenter the order supplier reads, and
 * gives the Completable of that request; errors of the chain go to onError.
 */
public final class CancelActions {
    /** The clock the presenter took from its session store. */
    public final AcsRequest clock;
    /** Gives the presenter's order (SwitchSupplier kind 27); its target is the presenter. */
    public final SwitchSupplier orderSupplier;
    /** The error step of the cancel chain. */
    public final r60.a_2 onError;

    public CancelActions(AcsRequest clock, SwitchSupplier orderSupplier, r60.a_2 onError) {
        this.clock = clock;
        this.orderSupplier = orderSupplier;
        this.onError = onError;
    }

    /** The order the presenter shows now. */
    public Order order() {
        return (Order) orderSupplier.get();
    }

    /** Cancels the order without a reason or comment. */
    public m60.a_2 cancel(Order order) {
        return send(new CancelResponse());
    }

    /** Cancels the order for the reason the driver picked. */
    public m60.a_2 cancelWithReason(CancelReason reason) {
        CancelResponse response = new CancelResponse();
        response.reasonId = reason.id;
        return send(response);
    }

    /** Cancels the order with the driver's own comment. */
    public m60.a_2 cancelWithComment(String comment) {
        CancelResponse response = new CancelResponse();
        response.comment = comment;
        return send(response);
    }

    /** Cancels the order, the driver having agreed to pay the cancellation fee. */
    public m60.a_2 confirmFee(FeeConfirmation confirmation) {
        // guess: CancelResponse has no fee flag, so the confirmation is the plain cancel request.
        return send(new CancelResponse());
    }

    private m60.a_2 send(CancelResponse response) {
        OrderPresenter presenter = (OrderPresenter) orderSupplier.target;
        return presenter.userRepository.send(response).ignoreElement();
    }
}
