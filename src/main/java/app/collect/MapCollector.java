package app.collect;

import java.util.Map;

/**
 * Puts each item of a collected stream into the map under the key the key selector gives it, with
 * the value the value selector gives it; a later item with the same key replaces the earlier one.
 * Kind 18 is the only kind the callers make.
 */
public final class MapCollector implements p60.b_2<Map, Object> {
    public final int kind;
    public final p60.h_2 valueSelector;
    public final p60.h_2 keySelector;

    public MapCollector(int kind, p60.h_2 valueSelector, p60.h_2 keySelector) {
        this.kind = kind;
        this.valueSelector = valueSelector;
        this.keySelector = keySelector;
    }

    @Override
    public void accept(Map map, Object item) throws Throwable {
        map.put(keySelector.apply(item), valueSelector.apply(item));
    }
}
