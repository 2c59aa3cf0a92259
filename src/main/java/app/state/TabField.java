package app.state;

/**
 * The state fields of a tabbed screen; a TabChange carries one of them with its new value.
 */
public enum TabField {
    ;
}
