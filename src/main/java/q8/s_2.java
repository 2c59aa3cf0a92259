package q8;

/** Builds a model loader, taking the loaders it delegates to from the registry. */
public interface s_2 {
    r_2 E(x_2 factory);
}
