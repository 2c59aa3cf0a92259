package app.api;

/** Message 277 of the API set; it has no fields. */
public final class CardEntry extends EmptyMessage {
    public static final int ID = 277;

    /** The saved card's record (a CardRecord): its status and the destination it pays to. */
    public Object record;

    @Override
    public int getId() {
        return ID;
    }
}
