package app.api;

/** The state of the drive-me-home feature, as UpdateDrivingHomeResponse carries it (see ChannelSettings). */
public final class DrivingHomeState extends ChannelSettings {
    public static final int ID = 3108;

    @Override
    public int getId() {
        return ID;
    }
}
