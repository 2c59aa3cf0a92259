package app.api;

/** How an assigned order changed; the server sends reasons 1 and 2 in this order. */
public enum ModifyEvent {
    ORDER_MODIFIED,
    UNASSIGNED_BY_DISPATCHER;
}
