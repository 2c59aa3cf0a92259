package app.flow;

/**
 * The scope a press gesture runs in.
 */
public interface j0_2 {
}
