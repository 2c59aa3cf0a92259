package app.api;

/** Message 526 of the API set; it has no fields. */
public final class DeviceSummary extends EmptyMessage {
    public static final int ID = 526;

    @Override
    public int getId() {
        return ID;
    }
}
