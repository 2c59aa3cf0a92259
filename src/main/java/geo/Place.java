package geo;

/**
 * A named place, such as an airport or a mall.
 */
public final class Place {

    public final String name;

    public Place(String name) {
        this.name = name;
    }
}
