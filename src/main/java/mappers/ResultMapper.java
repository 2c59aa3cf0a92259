package mappers;

import app.order3.ItemListFragment;
import listing.ListItem;
import model.Place;
import model.PlaceDetails;

/**
 * Turns the loaded details of the search result the driver picked on the place list (item) into
 * the chosen place: the result's place id with the details' location and street address.
 */
public final class ResultMapper implements p60.h_2 {
    public final ItemListFragment screen;
    public final ListItem item;

    public ResultMapper(ItemListFragment screen, ListItem item) {
        this.screen = screen;
        this.item = item;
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
