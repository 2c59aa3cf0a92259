package mapping;

import json.JsonObjectView;

/** Turns one object of a JSON list into the item the app keeps. */
public interface ItemMapper {
    Object map(JsonObjectView item);
}
