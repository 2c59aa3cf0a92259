package dialogs;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import dialogactions.DialogAction;

/**
 * A dialog listing options to pick one of. Each option is keyed by the event its row sends; the
 * chosen option's value (or, for an input option, the value computed from the typed text) goes to
 * {@link #variable} together with the current selection.
 */
public final class ChoiceDialog extends Alert {
    /** One row: the event that picks it and the supplier of the value it stands for. */
    public static final class Option {
        public final Object key;
        public final Supplier onList;

        public Option(Object key, Supplier onList) {
            this.key = key;
            this.onList = onList;
        }
    }

    /** The options in order; null while none are known. */
    public List<Option> onCheckItems;
    /** The selection shown now. */
    public Object onClicks;
    /** Told the selection and the chosen value. */
    public BiConsumer variable;
    /** The text typed into an input option. */
    public Object onVisibles;

    public ChoiceDialog(String title, List<Option> options, DialogAction cancel) {
        super(title, null, null, cancel);
        this.onCheckItems = options;
    }
}
