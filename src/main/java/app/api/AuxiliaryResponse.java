package app.api;

/** The answer to AuxiliaryRequest. */
public final class AuxiliaryResponse extends EmptyMessage {
    public static final int ID = 3039;

    @Override
    public int getId() {
        return ID;
    }
}
