package app.state;

/**
 * The state fields of an overview screen; a OverviewChange carries one of them with its new value.
 */
public enum OverviewField {
    ;
}
