package model;

import app.model.Destination;
import app.model.Money;

/** Tells the server the total the driver confirmed for an order (null: the tariff's). */
public final class ConfirmTotalRequest {
    public Destination orderId;
    public Money cost;
}
