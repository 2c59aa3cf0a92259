package app.orderstate;

import app.api.OrderState;

/**
 * Tells the state the current order is in.
 */
public interface OrderStateProvider {

    OrderState currentState();
}
