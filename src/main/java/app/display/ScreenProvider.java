package app.display;

import model.OrderScreen;

/**
 * Gives the order screen that is shown now.
 */
public interface ScreenProvider {
    OrderScreen getScreen();
}
