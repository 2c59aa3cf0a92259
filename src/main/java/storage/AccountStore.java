package storage;

import java.util.LinkedHashMap;
import java.util.Map;

/** The wallet's accounts as last loaded, by id; updates sends them again each time they change. */
public final class AccountStore {
    public final Map<String, Object> items = new LinkedHashMap<>();
    public final m70.h_2 updates = new m70.h_2();
}
