package location;

/**
 * The side menu's labels of the notifications and update rows, in the user's language; the
 * locale's text set carries them (RideStateHolder.getLocation).
 */
public interface LocationFormatter {
    /** The label of the notifications row. */
    String notificationsLabel();

    /** The label of the update row. */
    String updateLabel();
}
