package app.forms;

/**
 * Receives the formatted value of a named field.
 */
public interface FieldSink {

    void setField(String value, String name);
}
