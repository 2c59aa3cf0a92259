package app.cache;

import java.util.LinkedHashMap;

/**
 * The latest item list by id, in server order. loaded is false until the first list arrives and
 * again after a reset; subject emits each new list.
 */
public final class ItemCache {
    public final LinkedHashMap items = new LinkedHashMap();
    public final m70.b_2 subject = m70.b_2.E();
    public boolean loaded;
}
