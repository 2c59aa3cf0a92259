package app.payment;

import app.model.Destination;

/**
 * How to pay a payment made by code (Pix, Fawry): the payment it is for, whose later status
 * updates the code screen waits for.
 */
public class PaymentInstructions {
    public final Destination id;

    public PaymentInstructions(Destination id) {
        this.id = id;
    }
}
