package screen;

/**
 * The view side of a presenter: a screen a presenter is attached to and released from. It declares
 * no members; presenters cast it to the screen they drive.
 */
public interface ActionListener {
}
