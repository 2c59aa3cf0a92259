package states;

/**
 * The state of the notification details screen: value is the URL its link button opens.
 */
public final class NotificationDetailsState {
    public String value;

    public NotificationDetailsState(String value) {
        this.value = value;
    }
}
