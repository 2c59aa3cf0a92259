package app.json;

import java.util.ArrayList;

/**
 * A JSON array: its elements in order.
 */
public class JsonArrayNode {

    public final ArrayList<Object> items = new ArrayList<>();
}
