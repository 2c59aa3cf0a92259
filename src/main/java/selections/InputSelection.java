package selections;

import java.util.function.Function;

import dialogs.ChoiceDialog;

/**
 * A selection in a choice dialog made on an option that takes typed input: choice is the option,
 * input computes the chosen value from the text typed.
 */
public final class InputSelection {
    public final ChoiceDialog.Option choice;
    public final Function<Object, Object> input;

    public InputSelection(ChoiceDialog.Option choice, Function<Object, Object> input) {
        this.choice = choice;
        this.input = input;
    }
}
