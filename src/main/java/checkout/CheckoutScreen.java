/*
 * Checkout view contract that adds no members to OrderView.
 */
package checkout;

import app.driver.flow.OrderView;

public interface CheckoutScreen extends OrderView {

}
