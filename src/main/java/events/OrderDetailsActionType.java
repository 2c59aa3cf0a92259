package events;

/**
 * What the order details screen's view asks for. The presenter dispatches on the ordinal:
 * close, show extended or short details (Boolean), call, message, repeat the order, (unused),
 * refresh, select an option (OrderSelection), set a comment (String), set a tip (Money).
 */
public enum OrderDetailsActionType {
    CLOSE,
    SHOW_DETAILS,
    CALL,
    MESSAGE,
    REPEAT_ORDER,
    NONE,
    REFRESH,
    SELECT_OPTION,
    SET_COMMENT,
    SET_TIP
}
