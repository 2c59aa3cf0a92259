package spinner;

import java.util.List;

/**
 * Receives the items chosen in a MultiSpinner each time its dialog closes.
 */
public interface SelectionListener {
    /** Takes the selected items (a List, or null when the spinner has no selection). */
    void accept(Object items);

    default void onItemsSelected(List<?> items) {
        accept(items);
    }
}
