package app.state;

/**
 * The state fields of an options screen; a OptionChange carries one of them with its new value.
 */
public enum OptionField {
    ;
}
