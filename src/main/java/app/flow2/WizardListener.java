/*
 * Marker interface joining BaseListener and OrderView; it declares no methods of its own.
 */
package app.flow2;

import app.driver.flow.OrderView;
import app.view.BaseListener;

public interface WizardListener extends BaseListener, OrderView {
}
