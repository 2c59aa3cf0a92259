/*
 * A view type for the history page that adds nothing to OrderView.
 */
package app.driver.history;

import app.driver.flow.OrderView;

public interface HistoryScreen extends OrderView {
}
