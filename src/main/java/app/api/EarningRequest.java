package app.api;

/** Message 681 of the API set; it has no fields. */
public final class EarningRequest extends EmptyMessage {
    public static final int ID = 681;

    @Override
    public int getId() {
        return ID;
    }
}
