package app.feed;

import app.model.Destination;

/**
 * An item of the driver's feed: where it came from, its kind and its time in milliseconds.
 */
public final class FeedItem {

    public final Origin origin;
    public final FeedType type;
    public final long time;

    public FeedItem(Origin origin, FeedType type, long time) {
        this.origin = origin;
        this.type = type;
        this.time = time;
    }

    /** The source of an item, known by its id. */
    public static final class Origin {

        public final Destination id;

        public Origin(Destination id) {
            this.id = id;
        }
    }
}
