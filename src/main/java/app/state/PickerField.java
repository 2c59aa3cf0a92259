package app.state;

/**
 * The state fields of a picker screen; a PickerChange carries one of them with its new value.
 */
public enum PickerField {
    ;
}
