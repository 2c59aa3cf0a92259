package signals;

import actions.Pair;

/**
 * A form's signal to its view model: the kind of input (a field edited, its focus lost, a button
 * pressed) and the value that came with it.
 */
public final class FormSignal extends Pair {

    public FormSignal(Object kind, Object value) {
        super(kind, value);
    }
}
