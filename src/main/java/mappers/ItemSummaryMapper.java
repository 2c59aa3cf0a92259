package mappers;

import protocol.ProtocolItem;

/** Turns an item from the server into the short summary row shown for it. */
public interface ItemSummaryMapper {
    Object map(ProtocolItem item);
}
