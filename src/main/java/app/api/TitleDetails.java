package app.api;

/** The details a title screen shows. */
public final class TitleDetails extends EmptyMessage {
    public static final int ID = 3102;

    @Override
    public int getId() {
        return ID;
    }
}
