package forms;

/**
 * Told the new text of a field each time the user changes it.
 */
public interface TextChangeListener {

    void onTextChanged(String text);
}
