package app.order2;

/**
 * Marker type of the text rows of a documents list; declares no members beyond ItemCallback.
 */
public interface TextItemCallback extends ItemCallback {

}
