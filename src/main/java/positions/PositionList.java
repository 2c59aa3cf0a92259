package positions;

/** The list of driver positions the inbox screen sends to the server (OrderEventType.SEND_POSITIONS). */
public final class PositionList {
}
