package components;

/**
 * What a component of the app graph offers to the stores built from it; each store casts it to
 * the component it expects.
 */
public interface ComponentApi {
}
