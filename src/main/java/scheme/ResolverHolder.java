package scheme;

/**
 * A link-scheme resolver's slot: resolved is set once its value has been resolved, and the filters
 * over such slots keep only the resolved ones.
 */
public final class ResolverHolder {
    public boolean resolved;
}
