package app.form;

/**
 * The fields of a form whose changes are sent as events.
 */
public enum ListField {
}
