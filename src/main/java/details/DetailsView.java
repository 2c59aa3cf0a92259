package details;

import app.consumers.ViewListener;

/**
 * The part of an offer screen that shows the order details on a map.
 */
public interface DetailsView {
    /** Registers the callback that is told once the details map is ready. */
    void setMapCallback(ViewListener callback);
}
