package cards;

/**
 * A payment card saved for the driver, known by its id.
 */
public class Card {
    private final String id;

    public Card(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
