package app.promo;

import app.driver.flow.OrderView;

/**
 * The promo screen as its presenter sees it: image, title, message and the "try it" button.
 */
public interface PromoHost extends OrderView {
}
