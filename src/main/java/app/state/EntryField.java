package app.state;

/**
 * The state fields of an entry screen; a EntryChange carries one of them with its new value.
 */
public enum EntryField {
    ;
}
