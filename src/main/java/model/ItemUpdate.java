package model;

/** A change the user made to an item, sent to the repository under the item's id. */
public interface ItemUpdate {
}
