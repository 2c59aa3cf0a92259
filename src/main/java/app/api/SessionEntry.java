package app.api;

/** Message 2637 of the API set; it has no fields. */
public final class SessionEntry extends EmptyMessage {
    public static final int ID = 2637;

    @Override
    public int getId() {
        return ID;
    }
}
