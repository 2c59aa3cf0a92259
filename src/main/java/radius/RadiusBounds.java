package radius;

/** The view of the working-radius screen, as its presenter attaches and detaches it. */
public interface RadiusBounds {
}
