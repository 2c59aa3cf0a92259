package app.state;

/**
 * The state fields of a notice screen; a NoticeChange carries one of them with its new value.
 */
public enum NoticeField {
    ;
}
