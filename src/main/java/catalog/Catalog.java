package catalog;

import catalogentries.CatalogEntry;

/**
 * The app-wide catalog: its current entries, replaced as a whole on each update, and the stream
 * that publishes the catalog after each replacement.
 */
public final class Catalog {
    public static final m70.b_2<Catalog> updates = m70.b_2.E();
    private static final Catalog INSTANCE = new Catalog();

    public volatile CatalogEntry[] entries = new CatalogEntry[0];

    private Catalog() {
    }

    public static Catalog getInstance() {
        return INSTANCE;
    }
}
