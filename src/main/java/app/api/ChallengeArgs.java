package app.api;

/** Message 1187 of the API set; it has no fields. */
public final class ChallengeArgs extends EmptyMessage {
    public static final int ID = 1187;

    @Override
    public int getId() {
        return ID;
    }
}
