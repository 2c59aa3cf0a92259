package app.api;

/** The state of the drive-me-home feature. */
public final class DrivingHomeState extends EmptyMessage {
    public static final int ID = 3108;

    @Override
    public int getId() {
        return ID;
    }
}
