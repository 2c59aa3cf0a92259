package status;

/**
 * A toggle of a documents page switched by the driver: which toggle (first, a ToggleType) and
 * its new state (second, a Boolean). It comes as the payload of an actions.ActionEvent.
 */
public final class ToggleEvent {
    public final ToggleType first;
    public final Boolean second;

    public ToggleEvent(ToggleType first, Boolean second) {
        this.first = first;
        this.second = second;
    }
}
