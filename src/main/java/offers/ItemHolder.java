/*
 * An empty interface narrowing ItemViewHolder to a type of its own.
 */
package offers;

import lists.ItemViewHolder;

public interface ItemHolder extends ItemViewHolder {
}
