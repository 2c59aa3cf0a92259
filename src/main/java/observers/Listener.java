package observers;

/** Something registered with a listener registry and removed from it again. */
public interface Listener {
}
