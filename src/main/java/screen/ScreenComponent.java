package screen;

/**
 * Marks a screen whose views are looked up through the component's lazy fields; it declares no
 * members.
 */
public interface ScreenComponent {
}
