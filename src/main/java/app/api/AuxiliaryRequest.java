package app.api;

/** A follow-up request of the session. */
public final class AuxiliaryRequest extends EmptyMessage {
    public static final int ID = 3038;

    @Override
    public int getId() {
        return ID;
    }
}
