package screen;

/**
 * An order event that a controller keeps for the screens attached to it; each screen hears it when
 * it is added and when it is removed.
 */
public interface OrderEvent {
}
