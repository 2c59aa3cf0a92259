package fk;

/**
 * An option the driver can pick from a list: its id and the text shown for it.
 */
public final class Option {
    public final String id;
    public final String title;

    public Option(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
