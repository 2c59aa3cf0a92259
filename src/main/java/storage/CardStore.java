package storage;

import java.util.LinkedHashMap;
import java.util.Map;

/** The driver's saved cards as last loaded, by id; changes sends them again each time they change. */
public final class CardStore {
    public final Map<String, Object> cards = new LinkedHashMap<>();
    public final m70.h_2 changes = new m70.h_2();
}
