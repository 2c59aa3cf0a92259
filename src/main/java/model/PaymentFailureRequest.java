package model;

import app.model.Destination;

/** Tells the server that an order's payment failed: the order, why, and the driver's comment (or null). */
public final class PaymentFailureRequest {
    public Destination orderId;
    public app.api.CommentError reason;
    public String comment;
}
