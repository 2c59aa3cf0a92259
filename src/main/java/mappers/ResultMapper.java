package mappers;

import app.order3.ItemListFragment;
import listing.ListItem;
import model.Place;
import model.PlaceDetails;

/**
 * Turns the loaded details of the search result the driver picked on the place list (item) into
 * the chosen place: the result's place id with the details' location and street address. Built
 * with a payment result and kind 2 (CheckoutScreen) it tests payment updates instead: only those
 * of the payment the result is for (its details, a PaymentDetails) pass.
 */
public final class ResultMapper implements p60.h_2, p60.i_2 {
    public final ItemListFragment screen;
    public final ListItem item;
    /** The payment result whose updates pass the test (null for a place mapper). */
    public final payment.PaymentResult result;
    public final int kind;

    public ResultMapper(ItemListFragment screen, ListItem item) {
        this.screen = screen;
        this.item = item;
        this.result = null;
        this.kind = 0;
    }

    public ResultMapper(payment.PaymentResult result, int kind) {
        this.screen = null;
        this.item = null;
        this.result = result;
        this.kind = kind;
    }

    /** Kind 2: whether the PaymentUpdate is for the result's payment (the same payment id). */
    @Override
    public boolean test(Object update) {
        if (kind != 2) {
            throw new IllegalStateException("Unknown result test " + kind);
        }
        app.api.PaymentDetails payment = ((app.api.PaymentUpdate) update).payment;
        // guess: the result's details are the payment's own details, as the processing dialog shows them.
        app.api.PaymentDetails mine = (app.api.PaymentDetails) result.details;
        return payment != null && mine != null && mine.id != null && mine.id.equals(payment.id);
    }

    @Override
    public Object apply_2(Object obj) {
        PlaceDetails details = (PlaceDetails) obj;
        Place place = new Place();
        place.placeId = item.ref.id;
        place.location = details.location;
        place.address = details.address;
        // guess: the place is titled by its street address
        place.title = details.address != null ? details.address.title : null;
        return place;
    }
}
