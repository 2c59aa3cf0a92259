package app.states;

/**
 * How an input field shows its value: NORMAL, or ERROR when the value is wrong.
 */
public enum FieldStatus {
    NORMAL,
    ERROR
}
