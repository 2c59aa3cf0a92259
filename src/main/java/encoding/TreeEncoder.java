package encoding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import json.JsonNode;

/**
 * Builds a JSON object one element at a time: the key of each element is the tag on top of
 * tagStack, which the encoder pushes before it encodes the element.
 */
public class TreeEncoder {
    public final ArrayList<Object> tagStack = new ArrayList<>();
    /** The elements put so far, in order. */
    public final LinkedHashMap<String, JsonNode> content = new LinkedHashMap<>();

    public void putElement(String key, JsonNode element) {
        content.put(key, element);
    }
}
