package bz;

/**
 * A requirement of a level on the levels page: what is asked (label), its target or the driver's
 * progress against it (value), and whether the driver meets it.
 */
public final class Requirement {
    public final String label;
    public final String value;
    public final boolean met;

    public Requirement(String label, String value, boolean met) {
        this.label = label;
        this.value = value;
        this.met = met;
    }
}
