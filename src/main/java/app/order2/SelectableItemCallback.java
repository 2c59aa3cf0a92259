/*
 * Adds no members to ItemCallback.
 */
package app.order2;

public interface SelectableItemCallback extends ItemCallback {

}
