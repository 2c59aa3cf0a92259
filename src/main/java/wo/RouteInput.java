package wo;

/**
 * What the driver has entered of a route on a route form.
 */
public class RouteInput {
}
