package model;

/** An item of a list the user edits; id names it to its repository. */
public final class Item {
    public final String id;

    public Item(String id) {
        this.id = id;
    }
}
