package geo;

/**
 * A named place, such as an airport or a mall.
 */
public final class Place {

    public final String name;
    /** The name, under the name the offer's map handler labels the pickup by. */
    public final String placeId;

    public Place(String name) {
        this.name = name;
        this.placeId = name;
    }
}
