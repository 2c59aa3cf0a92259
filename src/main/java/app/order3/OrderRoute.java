package app.order3;

import app.holders.ValueHolder;

/**
 * The server's answer with an order's route, held in holder (its value may be null).
 */
public final class OrderRoute {
    public ValueHolder holder;
}
