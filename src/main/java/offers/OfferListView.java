package offers;

import app.driver.flow.OrderView;

/**
 * Empty subtype of OrderView that gives the offers list view a type of its own.
 */
public interface OfferListView extends OrderView {
}
