package protocol;

/**
 * An item from the server that the item mappers turn into a row.
 */
public class ProtocolItem {
}
