package maps;

import java.util.Map;

/**
 * An answer that carries one map of values.
 */
public final class MapHolder {
    public Map map;
}
