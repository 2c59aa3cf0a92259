package app.route;

/**
 * A value a route step may carry; value is null when it carries none.
 */
public final class EnumSwitchMappings {

    public final Object value;

    public EnumSwitchMappings(Object value) {
        this.value = value;
    }
}
