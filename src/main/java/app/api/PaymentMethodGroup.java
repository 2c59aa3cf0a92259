package app.api;

import java.util.ArrayList;

/** A group of the payment methods the server offers; items is null if the group is empty. */
public final class PaymentMethodGroup {
    public ArrayList items;
}
