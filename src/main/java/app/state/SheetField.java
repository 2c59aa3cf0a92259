package app.state;

/**
 * The state fields of a bottom sheet; a SheetChange carries one of them with its new value.
 */
public enum SheetField {
    ;
}
