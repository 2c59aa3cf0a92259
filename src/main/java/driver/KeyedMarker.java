/*
 * Adds no members to KeyedItem; ResultMapper casts holders through it.
 */
package driver;

import app.items.KeyedItem;

public interface KeyedMarker extends KeyedItem {
}
