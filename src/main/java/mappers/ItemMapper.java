package mappers;

import protocol.ProtocolItem;

/** Turns an item from the server into the row its list shows. */
public interface ItemMapper {
    Object map(ProtocolItem item);
}
