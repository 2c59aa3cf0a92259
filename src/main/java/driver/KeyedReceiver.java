/*
 * Joins OrderView and AttachedView without adding members; ViewModelSelector casts inputs through
 * it.
 */
package driver;

import app.driver.flow.OrderView;

public interface KeyedReceiver extends OrderView, app.screens.AttachedView {
}
