package app.payment;

import app.driver.flow.OrderView;

/**
 * The payment account details screen as its presenter sees it.
 */
public interface PaymentHost extends OrderView {
}
