/*
 * Adds nothing to OrderView; ActivityFieldExtractor casts it to PixDetailsActivity.
 */
package app.ui.taxi;

import app.driver.flow.OrderView;

public interface ScreenStateProvider extends OrderView {}
