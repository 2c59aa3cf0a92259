package radius;

/**
 * The view of the working-radius screen, as its presenter attaches and detaches it: the page
 * (zz.WorkingRadiusHost) is it.
 */
public interface RadiusBounds extends app.screens.AttachedView {
}
