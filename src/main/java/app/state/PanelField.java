package app.state;

/**
 * The state fields of a panel; a PanelChange carries one of them with its new value.
 */
public enum PanelField {
    ;
}
