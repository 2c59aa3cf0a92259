package j0;

/** The outcome of resolving a session's wanted camera features into one supported group. */
public abstract class e_2 {
}
