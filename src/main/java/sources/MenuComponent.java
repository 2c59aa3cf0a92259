package sources;

/** The side menu's part of the graph; store is the holders.Holder of its storage.MenuStorage. */
public final class MenuComponent {
    public final Object store;

    public MenuComponent(holders.Holder store) {
        this.store = store;
    }
}
