package app.api;

/** A set of options to choose from. */
public final class OptionSet extends EmptyMessage {
    public static final int ID = 3103;

    @Override
    public int getId() {
        return ID;
    }
}
