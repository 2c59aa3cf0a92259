/*
 * Adds nothing to ItemView; it only gives that interface another type name.
 */
package app.itemlist;

import adapter.ItemView;

public interface ItemKey extends ItemView {
}
