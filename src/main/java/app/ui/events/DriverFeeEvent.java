package app.ui.events;

/**
 * Type and data are passed to TypedEvent unchanged; nothing is added here.
 */
public final class DriverFeeEvent extends presentation.TypedEvent {
    public DriverFeeEvent(Enum type, Object data) {
        super(type, data);
    }
}
