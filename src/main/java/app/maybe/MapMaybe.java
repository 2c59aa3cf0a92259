package app.maybe;

/**
 * One mapping operator on a Maybe under the name the session modules give it; the kinds are those
 * of x60.p_2: 0 flatMap (the value to another Maybe, whose outcome this takes), 1 map.
 */
public final class MapMaybe extends x60.p_2 {

    public MapMaybe(Object source, p60.h_2 mapper, int kind) {
        super((m60.h_2) source, mapper, kind);
    }
}
