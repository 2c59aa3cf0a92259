/*
 * Supplies both the predicates and the final consumer for the payment pipeline in
 * PaymentInstructionViewModel. test depends on kind: 0 keeps only events whose source kind equals
 * the owner's destination, and any other kind accepts everything. accept ignores kind: it loads
 * the payment result with one of the owner's two loaders and closes the screen.
 */
package app.account;

import model.PaymentMethod;
import app.api.PaymentRequest;
import model.PaymentEvent;

import app.dto.PrimaryDetails;

import app.model.Destination;

import functions.Consumer;
import functions.Predicate;

public final class PaymentResultHandler implements Predicate, Consumer{
    public final PaymentInstructionViewModel owner;
    public final int kind;

    public PaymentResultHandler(PaymentInstructionViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // functions.Predicate
    public boolean test(Object obj) {
        switch (this.kind) {
            case 0: {
                PaymentEvent paymentStatus = (PaymentEvent) obj;
                Destination destination = owner.navigator;
                return paymentStatus.source.kind.equals(destination);
            }
            default: {
                PaymentRequest paymentRequest = (PaymentRequest) obj;
                return true;
            }
        }
    }

    @Override // functions.Consumer
    public void accept(Object obj) {
        PaymentRequest paymentRequest = (PaymentRequest) obj;
        // statusLoader serves the payment method compared here; every other method goes to
        // balanceLoader.
        if (owner.paymentMethod == PaymentMethod.BY_MPESA) {
            PaymentInstructionViewModel paymentInstructionViewModel = owner;
           paymentInstructionViewModel.paymentResult = (PrimaryDetails) paymentInstructionViewModel.statusLoader.load(paymentRequest);
        } else {
            PaymentInstructionViewModel paymentInstructionViewModel = owner;
            paymentInstructionViewModel.paymentResult = (PrimaryDetails) paymentInstructionViewModel.balanceLoader.load(paymentRequest);
        }
        // Finishes after either load, whatever the loader returned.
        owner.finish();
    }
}
